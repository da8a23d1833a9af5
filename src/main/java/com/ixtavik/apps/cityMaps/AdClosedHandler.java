package com.ixtavik.apps.cityMaps;

import com.google.android.gms.ads.AdListener;

class AdClosedHandler extends AdListener {
    final mapa2 mapActivity;

    AdClosedHandler(mapa2 activity) {
        mapActivity = activity;
    }

    @Override
    public void c() {
        mapActivity.loadAdAndStartTimer();
    }
}
