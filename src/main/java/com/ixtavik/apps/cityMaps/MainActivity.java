/*
 * Start screen that shows a banner ad, sets up an interstitial object, wires five buttons to
 * listeners that open other screens, and runs a three-second countdown before startButton
 * reappears. beginLoading may pass a new request to interstitialAd, hides startButton and starts a
 * MainLoadingTimer. That timer writes remainingMillis on each tick and clears timerRunning when it
 * ends. onPause cancels the timer and onResume restarts it from remainingMillis, so the countdown
 * continues after the screen returns. Each button listener opens its screen and then calls
 * showAdOrLoad, which either calls the interstitial's c() or runs beginLoading again.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

public class MainActivity extends android.support.v7.app.e {

	private com.google.android.gms.ads.j interstitialAd;
	
	/**
	 * Reassigned for each of the five buttons in onCreate, so afterwards it refers to button5,
	 * which beginLoading hides and MainLoadingTimer shows again.
	 */
	Button startButton;
	private CountDownTimer timer;
	
	long remainingMillis;
	/**
	 * True from startTimer until MainLoadingTimer.onFinish; onResume restarts the countdown only
	 * while it is true.
	 */
	boolean timerRunning;
    

	
	/**
	 * Cancels any earlier timer first so an older countdown stops writing to the label; the new
	 * timer is only built here and started by startTimer, ticking every 50 ms.
	 */
	private void createTimer(long milliseconds) {
        if (timer != null) {
            timer.cancel();
        }
 
        final TextView timerText = this.findViewById(R.id.timer);
 
        timer = new MainLoadingTimer(this, milliseconds, 50, timerText);
    }   
   
	/**
	 * remainingMillis holds the full length until the first tick overwrites it, so a pause before
	 * any tick resumes from the full 3000 ms.
	 */
	private void startTimer(long milliseconds) {
        timerRunning = true;
        remainingMillis = milliseconds;
        createTimer(milliseconds);
        timer.start();
    }   
   
	/**
	 * The c() branch runs only when interstitialAd is non-null and its a() returns true; otherwise
	 * a toast appears and the countdown restarts through beginLoading.
	 */
	final void showAdOrLoad() {
        if (this.interstitialAd != null
               && this.interstitialAd.a()) {
            this.interstitialAd.c();
        } else {
            Toast.makeText(this, "Loading..Complete", Toast.LENGTH_SHORT).show();
            this.beginLoading();
        }
    }   
   
	/**
	 * Runs at the end of onCreate and from each MainAdListener's c() callback. The request is
	 * passed only while both b() and a() of interstitialAd return false, but the button is hidden
	 * and a fresh 3000 ms countdown starts in every case.
	 */
	final void beginLoading() {
        if(!this.interstitialAd.b()
                && !this.interstitialAd.a()) {
             
            d_2 adRequest = new com.google.android.gms.ads.f().a();
            this.interstitialAd.a(adRequest);
        }
         
        startButton.setVisibility(View.INVISIBLE);
        startTimer(3000);
    }
   
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		

		// The permission request is made only when the check on the permission name returns false;
		// its code 1 is the one onRequestPermissionsResult switches on.
		if ( a_2.a(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ) {
			    if (!android.support.v4.app.a.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			        android.support.v4.app.a.a(this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
			      }   
			}
		
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		AdView adView = this.findViewById(R.id.adView);
		d_2 adRequest = new com.google.android.gms.ads.f().a();
		adView.a(adRequest);
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		      
	        com.google.android.gms.ads.k.a(this, "ca-app-pub-0000000000000000/0000000000");
	        // Each of the five blocks below builds a new object and assigns it to interstitialAd,
	        // so after onCreate the field holds the one built last, registered with
	        // MainAdListener5.
	        this.interstitialAd = new com.google.android.gms.ads.j(this);
	        this.interstitialAd.a(this.getString(R.string.ad_unit_id));
	         
	        
	        this.interstitialAd.a(new MainAdListener1(this));
	         
	      
	        startButton=findViewById(R.id.button1);
	         startButton.setOnClickListener(new MainOpenPantalla1Listener(this));
	   

	        com.google.android.gms.ads.k.a(this, "ca-app-pub-0000000000000000/0000000000");
	        this.interstitialAd = new com.google.android.gms.ads.j(this);
	        this.interstitialAd.a(this.getString(R.string.ad_unit_id));
	         
	        
	        this.interstitialAd.a(new MainAdListener2(this));
	         
	      
	        
	         startButton=findViewById(R.id.button2);
	         startButton.setOnClickListener(new MainOpenMapa2Listener(this));
	   
	        com.google.android.gms.ads.k.a(this, "ca-app-pub-0000000000000000/0000000000");
	        this.interstitialAd = new com.google.android.gms.ads.j(this);
	        this.interstitialAd.a(this.getString(R.string.ad_unit_id));
	         
	        
	        this.interstitialAd.a(new MainAdListener3(this));
	         
	      
	        
	         startButton=findViewById(R.id.button3);
	         startButton.setOnClickListener(new MainOpenMapa3Listener(this));

	       com.google.android.gms.ads.k.a(this, "ca-app-pub-0000000000000000/0000000000");
	        this.interstitialAd = new com.google.android.gms.ads.j(this);
	        this.interstitialAd.a(this.getString(R.string.ad_unit_id));
	         
	        
	        this.interstitialAd.a(new MainAdListener4(this));
	         
	      
	        
	         startButton=findViewById(R.id.button4);
	         startButton.setOnClickListener(new MainOpenMapa4Listener(this));
	         
	       com.google.android.gms.ads.k.a(this, "ca-app-pub-0000000000000000/0000000000");
	        this.interstitialAd = new com.google.android.gms.ads.j(this);
	        this.interstitialAd.a(this.getString(R.string.ad_unit_id));
	         
	        
	        this.interstitialAd.a(new MainAdListener5(this));
	         
	      
	        
	         startButton=findViewById(R.id.button5);
	         startButton.setOnClickListener(new MainOpenMapa5Listener(this));
	     
	     	  
	        // Called last, once startButton refers to button5 and interstitialAd is set; it also
	        // creates the timer that onPause cancels.
	        this.beginLoading();
	      
	}

	@Override
    public void onPause() {
        // timer is non-null here because beginLoading already ran in onCreate.
        timer.cancel();
 
        super.onPause();
    } 
     
    
	@Override
    public void onResume() {
        super.onResume();
 
        // E.g. a pause with 1850 ms left resumes a 1850 ms countdown, since remainingMillis keeps
        // the last onTick value.
        if (timerRunning) {
            startTimer(remainingMillis);
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        // Only request code 1, from onCreate, is handled; both branches are empty, so the result
        // changes no state.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                   
                } else {
                    
                }
                return;
            } 
        }
    }
	
	
}
