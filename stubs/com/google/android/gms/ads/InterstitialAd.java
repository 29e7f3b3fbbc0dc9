// Stand-in for Play services' InterstitialAd: loadAd fetches nothing and reports onAdLoaded at once;
// show() opens a cancelable placeholder dialog saying "Ad" (onAdOpened) whose dismissal reports
// onAdClosed. After show, isLoaded() is false until the next loadAd.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener listener = new AdListener() {};
	private boolean loaded;

	public InterstitialAd(Context context) { this.context = context; }

	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

	public void setAdListener(AdListener listener) { this.listener = listener; }

	public void loadAd(AdRequest request) {
		loaded = true;
		listener.onAdLoaded();
	}

	public boolean isLoaded() { return loaded; }

	public void show() {
		if (!loaded) return;
		loaded = false;
		AlertDialog ad = new AlertDialog.Builder(context).setMessage("Ad").setCancelable(true).create();
		ad.setOnDismissListener(d -> listener.onAdClosed());
		ad.show();
		listener.onAdOpened();
	}
}
