// Stand-in for Play services' GoogleAnalytics: makes trackers that write hits to the Android log
// (tag "GoogleAnalytics") instead of sending them; activity start/stop are logged the same way.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	private final Context context;

	private GoogleAnalytics(Context context) { this.context = context; }

	public static GoogleAnalytics getInstance(Context context) { return new GoogleAnalytics(context); }

	public Tracker newTracker(String trackingId) { return new Tracker(trackingId); }

	/** A tracker configured by an XML resource is named after that resource. */
	public Tracker newTracker(int xmlRes) { return new Tracker(context.getResources().getResourceEntryName(xmlRes)); }

	public void reportActivityStart(Activity activity) { Log.i(Tracker.TAG, "start " + activity.getLocalClassName()); }

	public void reportActivityStop(Activity activity) { Log.i(Tracker.TAG, "stop " + activity.getLocalClassName()); }
}
