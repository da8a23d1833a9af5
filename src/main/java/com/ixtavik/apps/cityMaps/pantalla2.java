/*
 * Full-screen, portrait-only activity that loads a banner AdView and wires a download button and
 * an exit button to listeners that each receive this activity. zipUrl and previewImage are
 * package-visible, so those listeners can read them from their host. browser1 opens a store
 * listing through an ACTION_VIEW intent.
 */
package com.ixtavik.apps.cityMaps;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

public class pantalla2 extends android.support.v7.app.u {



    ImageView previewImage;
    Button downloadButton;
    String zipUrl = "http://downloads.example/maps/snyder-city.zip";
    /**
     * The public (View) signature is the form Android needs for a method named in a layout's
     * onClick attribute.
     */
    public void browser1(View v)
    {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixtavik.apps.cityMaps"));
        startActivity(i);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is set, so this stays ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pantalla2);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AdView adView = findViewById(R.id.adView);
        d_2 adRequest = new com.google.android.gms.ads.f().a();
        adView.a(adRequest);




        // setup button, listener, and onClick lisener
        downloadButton = findViewById(R.id.button);
        // Assigned before the download listener is attached, so the image view exists by the time
        // any click arrives.
        previewImage = findViewById(R.id.image_view);
        downloadButton.setOnClickListener(new Pantalla2DownloadListener(this));

        Button exitButton = findViewById(R.id.exit);

        exitButton.setOnClickListener(new Pantalla2ExitListener(this));





    }
}
