/*
 * Downloads a zip from the URL passed to execute, saves it as snyder-city.zip under sdcard/maps/,
 * and extracts it with ZipExtractor, while a horizontal progress dialog shows the percentage.
 * AsyncTask fixes the order: onPreExecute builds and shows the dialog, doInBackground calls
 * downloadZip off the UI thread, and each publishProgress reaches updateProgress through
 * onProgressUpdate. onPostExecute then passes the returned message to showResult. downloadZip
 * returns one of two fixed messages for success or a caught I/O failure instead of throwing those
 * exceptions.
 */
package com.ixtavik.apps.cityMaps;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Uses raw AsyncTask types, so the overrides below cast Object arrays back to String[] and
 * Integer[].
 */
class Pantalla2DownloadTask extends AsyncTask {
    
	final pantalla2 activity;
   
	Pantalla2DownloadTask(final pantalla2 activity) { this.activity = activity; }
	/**
	 * Created in onPreExecute and used by updateProgress and showResult, which both run after it.
	 */
	ProgressDialog progressDialog;
    
    protected String downloadZip(String... sUrl) {
        int count;
        long total = 0;
        // Stays -1 until connect succeeds; then holds the length the server reports, used as the
        // percentage denominator.
        long fileSize = -1;
        InputStream is = null;
        OutputStream os = null;
        try {
            URL url = new URL(sUrl[0]);
            URLConnection connection = url.openConnection();
            connection.connect();
            // this will be useful so that you can show a typical 0-100% progress bar
             fileSize = connection.getContentLength();
            // mkdir creates only this last directory level; the zip file is written inside it.
            File file = new File("sdcard/maps/");
            
                  if (!file.exists()) {
                       file.mkdir();
                  }
            // download the file
            File zip = new File(file, "snyder-city.zip");
            is = new BufferedInputStream(url.openStream(), 8192);
            byte data[] = new byte[1024];
            os = new FileOutputStream(zip);
            while ((count = is.read(data))!= -1) {
                total += count;
                os.write(data, 0, count);
                // E.g. after 300,000 of 1,200,000 bytes, 300000*100/1200000 = 25. total is a long,
                // so total*100 is computed without int overflow before the cast.
                int progress=(int)(total*100/fileSize);
                publishProgress(new Integer[]{progress});
            }
            // Closed before unzip so the archive on disk is complete when ZipExtractor reads it;
            // the finally block closes them again.
            is.close();
            os.close();
            ZipExtractor zipExtractor=new ZipExtractor();
            zipExtractor.unzip("sdcard/maps/snyder-city.zip", "sdcard/games/com.mojang/minecraftWorlds/");
            return "Thank for use our application.Do you want to rate it?";
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached after any caught MalformedURLException or IOException, including one thrown by
        // unzip.
        return "Download failed. Please try again.";
    }
     
    /**
     * Runs on the UI thread through onPostExecute: hides the dialog, toasts the message and sets
     * previewImage to whatever Drawable.createFromPath returns for the maps directory.
     */
    protected void showResult(String msg) {
        progressDialog.hide();
        Toast.makeText(this.activity.getApplicationContext(),msg,Toast.LENGTH_LONG).show();
       this.activity.previewImage.setImageDrawable(Drawable.createFromPath("sdcard/maps/"));
    }
     
    protected void updateProgress(Integer... progress) {
        progressDialog.setProgress(progress[0]);
    }
 
    @Override
    protected Object doInBackground(Object[] params) {
        return downloadZip((String[]) params);
    }
 
    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }
 
    /**
     * Runs before doInBackground, which is why progressDialog is set by the time progress updates
     * arrive; max 100 matches the percentages from downloadZip.
     */
    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setTitle("Downloads in Progress...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();
    }
 
    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((Integer[]) values);
    }
}
