/*
 * Activity that hides actionButton behind a 3000 ms countdown while the interstitialAd object is
 * set up and, when its state allows, given a new request. Control runs from onCreate to
 * loadAdAndStartTimer, then startTimer, then recreateTimer, which replaces countDownTimer with a
 * Mapa3LoadingTimer. onPause cancels that timer, and onResume uses timeLeft and timerRunning to
 * start it again. showInterstitialAd is the other path back into loadAdAndStartTimer.
 */
package com.ixtavik.apps.cityMaps;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.a.a_2;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.d_2;

    /**
     * Screen that loads an interstitial ad while a short countdown runs.
     */
    public class mapa3 extends android.support.v7.app.e {

        private com.google.android.gms.ads.j interstitialAd;

        // The amount of time left on the countdown in milliseconds.
        long timeLeft;
        /**
         * Rebuilt on each startTimer call; onPause dereferences it without a check, which holds
         * because onCreate always creates one.
         */
        private CountDownTimer countDownTimer;
        boolean timerRunning;
        Button actionButton;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

            // Checked before super.onCreate; a request is made only if the first call does not
            // return PERMISSION_GRANTED and the second returns false.
            if (a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED && !android.support.v4.app.a.a(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                android.support.v4.app.a.a(this, PERMISSIONS_STORAGE,  1);


            }
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_mapa3);
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            com.google.android.gms.ads.k.a(this,"ca-app-pub-0000000000000000/0000000000");

            interstitialAd = new com.google.android.gms.ads.j(this);
            interstitialAd.a(getString(R.string.ad_unit_id));
            interstitialAd.a(new Mapa3AdListener(this));
            actionButton = findViewById(R.id.button1);
            // The listener receives this activity; the button has to exist before the next call
            // hides it.
            actionButton.setOnClickListener(new Mapa3OpenListener(this));
            loadAdAndStartTimer();
        }


        private void recreateTimer(long duration) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            TextView timerView = findViewById(R.id.timer);

            countDownTimer = new Mapa3LoadingTimer(this, duration, 50,timerView );
        }

        private void startTimer(long duration) {
            timerRunning = true;
            timeLeft = duration;

            recreateTimer(duration);
            countDownTimer.start();

        }
        final void showInterstitialAd() {
            // A null interstitialAd or a false a() sends control to the else branch, which shows a
            // toast and restarts the whole load-and-count cycle.
            if (interstitialAd != null && interstitialAd.a()) {
                interstitialAd.c();
            } else {
                Toast.makeText(this, "Loading..Complete", Toast.LENGTH_SHORT).show();
                loadAdAndStartTimer();
            }
        }
        final void loadAdAndStartTimer() {

            // A new request from f().a() is passed in only when b() and a() both return false;
            // either way the button is hidden and the countdown restarts at 3000 ms, which is
            // three seconds.
            if (!interstitialAd.b() && !interstitialAd.a()) {

                d_2 adRequest = new com.google.android.gms.ads.f().a();
                interstitialAd.a(adRequest);



            }
            actionButton.setVisibility(View.INVISIBLE);

            startTimer(3000);

        }
        @Override
        public void onRequestPermissionsResult(int requestCode,
                                               String permissions[], int[] grantResults) {
            switch (requestCode) {
                case 1: {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    }
                    return;
                }

            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (timerRunning) {
                startTimer(timeLeft);
            }
        }

        @Override
        public void onPause() {
            countDownTimer.cancel();
            super.onPause();
        }
    }
