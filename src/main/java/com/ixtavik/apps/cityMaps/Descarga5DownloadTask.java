/*
 * Downloads the zip at the URL given to the task, saves it as sdcard/maps/BlocksAngeles.zip and
 * unpacks it into the minecraftWorlds folder with ZipExtractor, all off the UI thread.
 * onPreExecute builds the progress dialog that the later callbacks reuse. Percentages from
 * downloadFile pass through onProgressUpdate to updateProgress. onPostExecute hands the returned
 * message to onDownloadFinished, which hides the dialog and shows the message as a toast.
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

class Descarga5DownloadTask extends AsyncTask{
	
	final descarga5 activity;
	ProgressDialog progressDialog;
	Descarga5DownloadTask(descarga5 activity){
		this.activity = activity;
	}
	/**
	 * Returns the thank-you text only if both the download and the unzip finish. A caught
	 * exception falls through to the failure text after the finally block closes whichever streams
	 * were opened.
	 */
	protected String downloadFile(String... params){
		int count;
		String mapUrl = params[0];
		InputStream input = null;
		OutputStream output = null;
		try {
			URL url = new URL(mapUrl);
		    URLConnection connection = url.openConnection();
		    connection.connect();
		    // This is -1 when the server sends no length, which the check inside the loop guards
		    // against.
		    int lengthOfFile = connection.getContentLength();
		    File f = new File("sdcard/maps/");
		    if(!f.exists()){
		    	f.mkdir();
		    }
		    File file = new File(f,"BlocksAngeles.zip");
		    input = new BufferedInputStream(url.openStream(),8192);
		    byte data[] = new byte [1024];
		    long total = 0;
		    output = new FileOutputStream(file);
		    while ((count = input.read(data)) != -1){
		    	total += count;
		    	output.write(data,0,count);
		    	// the server may not report a content length
		    	if (lengthOfFile > 0) {
		    		// The percent is computed in long arithmetic before the int cast, so 512000 of
		    		// 2048000 bytes gives 51200000 / 2048000 = 25.
		    		publishProgress(new Integer[]{(int) (total * 100 / lengthOfFile)});
		    	}
		    }
		    input.close();
		    output.close();
		    ZipExtractor zipExtractor = new ZipExtractor();
		    zipExtractor.unzip("sdcard/maps/BlocksAngeles.zip", "sdcard/games/com.mojang/minecraftWorlds/");
		    return "Thank for use our application.Do you want to rate it?";
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (input != null) {
					input.close();
				}
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return "Download failed. Please try again." ;
	}
	protected void onDownloadFinished(String result){
	    progressDialog.hide();
	    Toast.makeText(activity.getApplicationContext(),result,Toast.LENGTH_LONG).show();
	    activity.previewImage.setImageDrawable(Drawable.createFromPath("sdcard/maps/"));
	}
	protected void updateProgress(Integer... progress){
		progressDialog.setProgress(progress[0]);
	}
	
	
	@Override
	protected Object doInBackground(Object[] params) {
		return downloadFile((String[]) params);
	}
	@Override
	protected void onPostExecute(Object result) {
		
		onDownloadFinished((String) result);
	}
	@Override
	protected void onPreExecute() {
		// The dialog is created on the UI thread before doInBackground runs, so updateProgress and
		// onDownloadFinished can use it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setTitle("Downloads in Progress...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// A maximum of 100 matches the percentages that downloadFile publishes.
		progressDialog.setMax(100);
		progressDialog.setProgress(0);
		progressDialog.show();
	}
	@Override
	protected void onProgressUpdate(Object[] values) {
		
		updateProgress((Integer[]) values);
	}
}
