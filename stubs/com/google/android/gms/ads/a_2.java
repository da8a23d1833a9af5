// Stand-in for the ads service's listener (shrunk name a_2): c() is told when an interstitial closes.
package com.google.android.gms.ads;

public abstract class a_2 {

	public void c() {
	}
}
