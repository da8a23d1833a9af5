// Stand-in for the ads service's ad request builder (shrunk name f).
package com.google.android.gms.ads;

public class f {

	public d_2 a() {
		return new d_2();
	}
}
