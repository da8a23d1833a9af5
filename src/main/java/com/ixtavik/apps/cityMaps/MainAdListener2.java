/*
 * Callback object whose c() override calls beginLoading on the MainActivity it holds.
 */
package com.ixtavik.apps.cityMaps;

import com.google.android.gms.ads.a_2;

class MainAdListener2 extends a_2 {

	final MainActivity activity;
	
	MainAdListener2(final MainActivity activity) { this.activity = activity; }
	
	@Override
	public final void c() {
		this.activity.beginLoading();
	}
	
}
