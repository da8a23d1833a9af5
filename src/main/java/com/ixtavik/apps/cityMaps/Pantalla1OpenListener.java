package com.ixtavik.apps.cityMaps;

import android.content.Intent;
import android.view.View;

class Pantalla1OpenListener implements View.OnClickListener  {
final pantalla1 activity;
	
	Pantalla1OpenListener(final pantalla1 activity) { this.activity = activity; }

	@Override
	public final void onClick(final View v) {
		// This will navigate to the next activity
		Intent nextScreen = new Intent(this.activity, pantalla2.class);
		 
		// Start the next activity
		this.activity.startActivity(nextScreen);
	         
	        // pantalla2 is started first, then showInterstitialAd runs on the pantalla1 screen
	        // being left.
	        this.activity.showInterstitialAd();
	}
	

}
