// Stand-in for the ads service's initialiser (shrunk name k): there is no service to start.
package com.google.android.gms.ads;

import android.content.Context;

public class k {

	public static void a(Context context, String appId) {
	}
}
