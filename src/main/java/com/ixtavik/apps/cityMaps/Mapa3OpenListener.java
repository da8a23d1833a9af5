package com.ixtavik.apps.cityMaps;

import android.content.Intent;
import android.view.View;

class Mapa3OpenListener implements View.OnClickListener  {
final mapa3 activity;
	
	Mapa3OpenListener(final mapa3 activity) { this.activity = activity; }

	@Override
	public final void onClick(final View v) {
		// This will navigate to the next activity
		Intent nextScreen = new Intent(this.activity, descarga3.class);
		 
		// Start the next activity
		this.activity.startActivity(nextScreen);
	         
	        // descarga3 is started first, then showInterstitialAd runs on the mapa3 screen being
	        // left.
	        this.activity.showInterstitialAd();
	}
	

}
