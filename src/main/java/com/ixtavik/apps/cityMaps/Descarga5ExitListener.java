/*
 * Click handler that finishes the descarga5 screen it was built with, whatever view was clicked.
 */
package com.ixtavik.apps.cityMaps;

import android.view.View;

class Descarga5ExitListener implements View.OnClickListener  {
final descarga5 activity;
	
	Descarga5ExitListener(final descarga5 activity) { this.activity = activity; }

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}

}
