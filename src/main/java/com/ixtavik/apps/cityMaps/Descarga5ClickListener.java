package com.ixtavik.apps.cityMaps;

import android.view.View;

// Called when the download button is pressed
// It runs a new MapDownloadTask.execute(url) which runs a thread in the background
// and downloads the file.
class Descarga5ClickListener implements View.OnClickListener {
    final descarga5 host;


    Descarga5ClickListener(descarga5 host) {
        this.host = host;


    }

    @Override
    public void onClick(View view) {
        MapDownloadTask task = new MapDownloadTask(host);
        task.execute(new String[]{host.zipUrl});
    }
}
