// Stand-in for the support library's context helper (shrunk name a_2): the permission check, through the framework's Context.
package android.support.v4.a;

import android.content.Context;
import android.os.Process;

public class a_2 {

	public static int a(Context context, String permission) {
		return context.checkPermission(permission, Process.myPid(), Process.myUid());
	}
}
