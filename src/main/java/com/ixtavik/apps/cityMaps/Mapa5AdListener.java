/*
 * Callback object whose c() override calls loadAdAndStartTimer on the mapa5 activity it holds.
 */
package com.ixtavik.apps.cityMaps;

import com.google.android.gms.ads.a_2;

class Mapa5AdListener extends a_2 {

	final mapa5 activity;
	
	Mapa5AdListener(final mapa5 activity) { this.activity = activity; }
	
	@Override
	public final void c() {
		this.activity.loadAdAndStartTimer();
	}
	
}
