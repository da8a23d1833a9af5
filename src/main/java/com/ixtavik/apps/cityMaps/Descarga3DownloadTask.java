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

// Downloads the map zip into sdcard/maps/ and extracts it into the worlds folder
class Descarga3DownloadTask extends AsyncTask {
    /**
     * Created in onPreExecute on the UI thread; updateProgress and onDownloadComplete run after
     * that and rely on it being set.
     */
    ProgressDialog progressDialog;
    final descarga3 host;


    Descarga3DownloadTask(descarga3 host) {
        this.host = host;
    }

    // This is the function that is called to work in the background thread.
    // The URL to download from is passed in as a parameter. progressDialog
    // is used to show a progress bar with the download percentage to the user.
    protected String download(String... urls) {
        // Only the first URL is used. An empty array throws ArrayIndexOutOfBoundsException before
        // the try block, so no message is returned.
        String url = urls[0];
        int count;
        InputStream input = null;
        OutputStream output = null;
        try {
            URL urlLink = new URL(url);
            URLConnection connection = urlLink.openConnection();
            connection.connect();
            // This connection only supplies the length; openStream below opens its own connection
            // for the body. A length of -1 means unknown, and then no progress is published.
            int lengthOfFile = connection.getContentLength();
            File f = new File("sdcard/maps/");
            if(!f.exists())
            {
                // mkdir creates only the last directory, so the parent must already exist. Its
                // result is ignored, and a failure surfaces as an IOException when the zip is
                // opened.
                f.mkdir();
            }
            File zip = new File(f, "city-of-romna.zip");
            // download the file
            input = new BufferedInputStream(urlLink.openStream(), 8192);

            // Output stream
            byte data[] = new byte[1024];
            // A long keeps total * 100 from overflowing int on large files.
            long total = 0;
            output = new FileOutputStream(zip);

            while ((count = input.read(data)) != -1) {
                total += count;
                output.write(data, 0, count);
                // publishing the progress....
                if (lengthOfFile > 0) {
                    // Example: 524288 of 2097152 bytes gives 52428800 / 2097152 = 25 percent. An
                    // explicit Integer[] is passed so the cast in onProgressUpdate holds.
                    publishProgress(new Integer[]{(int) (total * 100 / lengthOfFile)});
                }
            }

            // closing streams
            input.close();
            // The streams are closed before extraction so the zip on disk is complete. A second
            // close in finally does nothing for these stream types.
            output.close();

            ZipExtractor zipExtractor = new ZipExtractor();
            // This path must match the directory and file name written above.
            zipExtractor.unzip("sdcard/maps/city-of-romna.zip", "sdcard/games/com.mojang/minecraftWorlds/");
            return "Thank for use our application.Do you want to rate it?";
        } catch (MalformedURLException e) {
            // MalformedURLException extends IOException, so it must be caught first, or this catch
            // would be unreachable and fail to compile.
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
        // Every caught failure ends here; a partly written zip can remain on disk.
        return "Download failed. Please try again.";
    }

    // onDownloadComplete is called when the file has finished downloading,
    // and displays the result to the user with a Toast.
    protected void onDownloadComplete(String result) {
        progressDialog.hide();
        Toast.makeText(host.getApplicationContext(), result, Toast.LENGTH_LONG).show();
        host.previewImage.setImageDrawable(Drawable.createFromPath("sdcard/maps/"));
    }

    // This function is called with progress[] = [percent progress] from publishProgress().
    protected void updateProgress(Integer... progress) {
        progressDialog.setProgress(progress[0]);
    }

    // This is the main download function being run in its own thread.
    // It is called with params[] = [the URL to download from].
    @Override
    protected Object doInBackground(Object[] params) {
        // params must really be a String[], for example execute(new String[]{url}); a plain
        // Object[] fails this cast.
        return download((String[]) params);
    }

    // After we're done downloading the file, call onDownloadComplete() with the
    // String that is returned (the function above) to display a Toast.
    @Override
    protected void onPostExecute(Object result) {
        onDownloadComplete((String) result);
    }

    // When the download begins, show a horizontal progress bar using progressDialog
    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(host);
        progressDialog.setTitle("Downloads in Progress...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Values from publishProgress are percentages, so the bar tops out at 100.
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();
    }

    // As the file is downloading, updateProgress to change the progress number
    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((Integer[]) values);
    }
}
