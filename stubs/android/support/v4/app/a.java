// Stand-in for the support library's activity helper (shrunk name a): the permission rationale question and request, through the framework's Activity.
package android.support.v4.app;

import android.app.Activity;

public class a {

	public static boolean a(Activity activity, String permission) {
		return activity.shouldShowRequestPermissionRationale(permission);
	}

	public static void a(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
