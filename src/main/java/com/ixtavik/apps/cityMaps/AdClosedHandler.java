package com.ixtavik.apps.cityMaps;

import com.google.android.gms.ads.a_2;

class AdClosedHandler extends a_2 {
    final mapa2 mapActivity;

    AdClosedHandler(mapa2 activity) {
        mapActivity = activity;
    }

    @Override
    public void c() {
        mapActivity.loadAdAndStartTimer();
    }
}
