/*
 * Passes the inherited callback c on to the mapa2 activity, which then runs loadAdAndStartTimer.
 */
package com.ixtavik.apps.cityMaps;

import com.google.android.gms.ads.a_2;

class Mapa2AdListener extends a_2 {
    final mapa2 mapActivity;

    Mapa2AdListener(mapa2 activity) {
        mapActivity = activity;
    }

    @Override
    public void c() {
        mapActivity.loadAdAndStartTimer();
    }
}
