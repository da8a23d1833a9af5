package com.ixtavik.apps.cityMaps;

import android.view.View;

// Called when the download button is pressed
// It runs a new Descarga4DownloadTask.execute(url) which runs a thread in the background
// and downloads the file.
class Descarga4DownloadListener implements View.OnClickListener {
    final descarga4 host;


    Descarga4DownloadListener(descarga4 host) {
        this.host = host;


    }

    @Override
    public void onClick(View view) {
        // A new task per click, since an AsyncTask executes only once; zipUrl is read at click
        // time.
        Descarga4DownloadTask task = new Descarga4DownloadTask(host);
        task.execute(new String[]{host.zipUrl});
    }
}
