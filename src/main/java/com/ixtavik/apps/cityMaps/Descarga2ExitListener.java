/*
 * Click handler that finishes the descarga2 screen it was built with, whatever view was clicked.
 */
package com.ixtavik.apps.cityMaps;

import android.view.View;

class Descarga2ExitListener implements View.OnClickListener  {
final descarga2 activity;
	
	Descarga2ExitListener(final descarga2 activity) { this.activity = activity; }

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}

}
