package com.ixtavik.apps.cityMaps;

import android.content.Intent;
import android.view.View;

class MainOpenMapa5Listener implements View.OnClickListener  {
final MainActivity activity;
	
	MainOpenMapa5Listener(final MainActivity activity) { this.activity = activity; }

	@Override
	public final void onClick(final View v) {
		// This will navigate to the next activity
		Intent nextScreen = new Intent(this.activity, mapa5.class);
		 
		// Start the next activity
		this.activity.startActivity(nextScreen);
	         
	        // mapa5 is started before showAdOrLoad runs, and that call may restart the
	        // MainActivity countdown behind the new screen.
	        this.activity.showAdOrLoad();
	}
	

}
