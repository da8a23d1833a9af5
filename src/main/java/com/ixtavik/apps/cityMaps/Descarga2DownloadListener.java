/*
 * Click handler that starts a new Descarga2DownloadTask on every click, passing the activity's
 * zipUrl as its only argument.
 */
package com.ixtavik.apps.cityMaps;

import android.view.View;

class Descarga2DownloadListener implements View.OnClickListener  {
final descarga2 activity;
	
	Descarga2DownloadListener(final descarga2 activity) { this.activity = activity; }

	@Override
	public final void onClick(final View v) {
				new Descarga2DownloadTask(this.activity).execute(new String[]{this.activity.zipUrl});
	}
	

}
