/*
 * Click handler that builds a new Pantalla2DownloadTask bound to the pantalla2 activity and
 * executes it with that activity's zipUrl as the only URL.
 */
package com.ixtavik.apps.cityMaps;

import android.view.View;

class Pantalla2DownloadListener implements View.OnClickListener  {
final pantalla2 activity;
	
	Pantalla2DownloadListener(final pantalla2 activity) { this.activity = activity; }

	@Override
	public final void onClick(final View v) {
				Pantalla2DownloadTask downloadTask=new Pantalla2DownloadTask(this.activity);
			        downloadTask.execute(new String[]{this.activity.zipUrl});
	}
	

}
