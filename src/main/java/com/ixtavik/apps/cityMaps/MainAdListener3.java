/*
 * Callback object whose c() override restarts MainActivity's countdown by calling beginLoading.
 */
package com.ixtavik.apps.cityMaps;

import com.google.android.gms.ads.a_2;

class MainAdListener3 extends a_2 {

	final MainActivity activity;
	
	MainAdListener3(final MainActivity activity) { this.activity = activity; }
	
	@Override
	public final void c() {
		this.activity.beginLoading();
	}
	
}
