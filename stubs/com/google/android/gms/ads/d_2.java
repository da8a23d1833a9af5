// Stand-in for the ads service's ad request (shrunk name d_2); f builds it.
package com.google.android.gms.ads;

public final class d_2 {

	d_2() {
	}
}
