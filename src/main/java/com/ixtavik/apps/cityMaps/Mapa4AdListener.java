/*
 * Callback object whose c() override calls loadAdAndStartTimer on the mapa4 activity it holds.
 */
package com.ixtavik.apps.cityMaps;

import com.google.android.gms.ads.a_2;

class Mapa4AdListener extends a_2 {

	final mapa4 activity;
	
	Mapa4AdListener(final mapa4 activity) { this.activity = activity; }
	
	@Override
	public final void c() {
		this.activity.loadAdAndStartTimer();
	}
	
}
