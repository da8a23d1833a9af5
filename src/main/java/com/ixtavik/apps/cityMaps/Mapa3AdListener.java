/*
 * Callback object whose c() override calls loadAdAndStartTimer on the mapa3 activity it holds.
 */
package com.ixtavik.apps.cityMaps;

import com.google.android.gms.ads.a_2;

class Mapa3AdListener extends a_2 {

	final mapa3 activity;
	
	Mapa3AdListener(final mapa3 activity) { this.activity = activity; }
	
	@Override
	public final void c() {
		this.activity.loadAdAndStartTimer();
	}
	
}
