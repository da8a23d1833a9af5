/*
 * Callback object whose c() override calls loadAdAndStartTimer on the pantalla1 activity it holds.
 */
package com.ixtavik.apps.cityMaps;

import com.google.android.gms.ads.a_2;

class Pantalla1AdListener extends a_2 {

	final pantalla1 activity;
	
	Pantalla1AdListener(final pantalla1 activity) { this.activity = activity; }
	
	@Override
	public final void c() {
		this.activity.loadAdAndStartTimer();
	}
	
}
