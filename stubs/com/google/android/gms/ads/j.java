// Stand-in for the ads service's interstitial ad (shrunk name j), with no network: a load request
// fills it at once; showing it draws nothing and reports it closed at once to its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class j {

	private a_2 listener;
	private boolean loaded;

	public j(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public void a(d_2 request) {
		loaded = true;
	}

	public boolean a() {
		return loaded;
	}

	public boolean b() {
		return false;
	}

	public void c() {
		loaded = false;
		if (listener != null) {
			listener.c();
		}
	}
}
