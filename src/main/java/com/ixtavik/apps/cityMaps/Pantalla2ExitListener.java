/*
 * Click handler that finishes the pantalla2 screen it was built with, whatever view was clicked.
 */
package com.ixtavik.apps.cityMaps;

import android.view.View;

class Pantalla2ExitListener implements View.OnClickListener  {
final pantalla2 activity;
	
	Pantalla2ExitListener(final pantalla2 activity) { this.activity = activity; }

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}

}
