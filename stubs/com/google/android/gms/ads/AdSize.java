// Stand-in for Play services' AdSize: only the smart banner size, which the AdView stand-in keeps.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {}
}
