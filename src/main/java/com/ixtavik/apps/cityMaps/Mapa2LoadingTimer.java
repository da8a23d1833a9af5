/*
 * Countdown for the mapa2 screen: each tick stores the remaining time in the activity's timeLeft
 * and updates the label. The finish clears timerRunning and shows actionButton.
 */
package com.ixtavik.apps.cityMaps;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

class Mapa2LoadingTimer extends CountDownTimer {

	final mapa2 activity;
	final TextView label;
	
	Mapa2LoadingTimer(final mapa2 activity, final long milliseconds, final long interval, final TextView label) {
		super(milliseconds, interval);
		this.activity = activity;
		this.label = label;
	}
	
	@Override
	public void onFinish() {
		this.activity.timerRunning = false;
		this.label.setText("Loading Complete!");
		this.activity.actionButton.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onTick(final long millisUntilFinished) {
		this.activity.timeLeft = millisUntilFinished;
		// Shows whole seconds rounded up, e.g. 2950 ms left gives 2+1 = 3.
		this.label.setText("Loading App: " + ((millisUntilFinished / 1000) + 1));
	}

}
