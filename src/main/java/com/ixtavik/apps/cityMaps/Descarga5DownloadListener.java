package com.ixtavik.apps.cityMaps;

import android.view.View;

// Called when the download button is pressed
// It runs a new Descarga5DownloadTask.execute(url) which runs a thread in the background
// and downloads the file.
class Descarga5DownloadListener implements View.OnClickListener {
    final descarga5 host;


    Descarga5DownloadListener(descarga5 host) {
        this.host = host;


    }

    @Override
    public void onClick(View view) {
        // A new task per click, since an AsyncTask executes only once; zipUrl is read at click
        // time.
        Descarga5DownloadTask task = new Descarga5DownloadTask(host);
        task.execute(new String[]{host.zipUrl});
    }
}
