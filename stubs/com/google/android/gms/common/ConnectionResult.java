// Stand-in for Play services' ConnectionResult: only SIGN_IN_REQUIRED, whose resolution starts a
// sign-in screen (intent action "com.google.android.gms.games.SIGN_IN") for result and marks the
// device signed in for GoogleApiClient (see the rule there).
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

public class ConnectionResult {
	public static final int SIGN_IN_REQUIRED = 4;
	private final int errorCode;

	public ConnectionResult(int errorCode) { this.errorCode = errorCode; }

	public int getErrorCode() { return errorCode; }

	public boolean hasResolution() { return errorCode == SIGN_IN_REQUIRED; }

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		GoogleApiClient.signIn(activity).edit().putBoolean("signedIn", true).commit();
		activity.startActivityForResult(new Intent("com.google.android.gms.games.SIGN_IN"), requestCode);
	}

	@Override
	public String toString() { return "ConnectionResult{errorCode=" + errorCode + ", hasResolution=" + hasResolution() + "}"; }
}
