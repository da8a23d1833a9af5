/*
 * Click handler that finishes the descarga3 screen it was built with, whatever view was clicked.
 */
package com.ixtavik.apps.cityMaps;

import android.view.View;

class Descarga3ExitListener implements View.OnClickListener  {
final descarga3 activity;
	
	Descarga3ExitListener(final descarga3 activity) { this.activity = activity; }

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}

}
