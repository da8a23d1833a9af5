package com.ixtavik.apps.cityMaps;

import android.view.View;

// Called when the download button is pressed
// It runs a new Descarga3DownloadTask.execute(url) which runs a thread in the background
// and downloads the file.
class Descarga3DownloadListener implements View.OnClickListener {
    final descarga3 host;


    Descarga3DownloadListener(descarga3 host) {
        this.host = host;


    }

    @Override
    public void onClick(View view) {
        // A new task per click, since an AsyncTask executes only once; zipUrl is read at click
        // time.
        Descarga3DownloadTask task = new Descarga3DownloadTask(host);
        task.execute(new String[]{host.zipUrl});
    }
}
