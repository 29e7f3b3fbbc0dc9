// Stand-in for Play services' AdListener: the callbacks of the InterstitialAd stand-in, all empty.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {}

	public void onAdFailedToLoad(int errorCode) {}

	public void onAdOpened() {}

	public void onAdClosed() {}
}
