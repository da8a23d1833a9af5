/*
 * Callback object whose c() override calls the held MainActivity's beginLoading method.
 */
package com.ixtavik.apps.cityMaps;

import com.google.android.gms.ads.a_2;

class MainAdListener4 extends a_2 {

	final MainActivity activity;
	
	MainAdListener4(final MainActivity activity) { this.activity = activity; }
	
	@Override
	public final void c() {
		this.activity.beginLoading();
	}
	
}
