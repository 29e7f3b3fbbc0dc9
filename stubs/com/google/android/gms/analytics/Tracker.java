// Stand-in for Play services' Tracker: send() writes the hit (tracker, screen name, fields) to the
// Android log under the tag "GoogleAnalytics"; nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	static final String TAG = "GoogleAnalytics";
	private final String name;
	private String screenName;

	Tracker(String name) { this.name = name; }

	public void setScreenName(String screenName) { this.screenName = screenName; }

	public void send(Map<String, String> hit) { Log.i(TAG, "hit " + name + " screen=" + screenName + " " + hit); }
}
