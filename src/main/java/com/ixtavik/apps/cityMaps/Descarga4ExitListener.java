/*
 * Click handler that finishes the descarga4 screen it was built with, whatever view was clicked.
 */
package com.ixtavik.apps.cityMaps;

import android.view.View;

class Descarga4ExitListener implements View.OnClickListener  {
final descarga4 activity;
	
	Descarga4ExitListener(final descarga4 activity) { this.activity = activity; }

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}

}
