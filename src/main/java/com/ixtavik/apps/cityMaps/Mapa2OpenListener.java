/*
 * Handles a click by starting the descarga2 activity from the mapa2 activity, then asking that
 * activity to show its interstitial ad.
 */
package com.ixtavik.apps.cityMaps;

import android.content.Intent;
import android.view.View;

class Mapa2OpenListener implements View.OnClickListener {
    final mapa2 mapActivity;

    Mapa2OpenListener(mapa2 activity) {
        mapActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(mapActivity, descarga2.class);
        mapActivity.startActivity(intent);
        mapActivity.showInterstitialAd();
    }
}
