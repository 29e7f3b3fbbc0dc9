/*
 * Installs a process-wide handler for uncaught exceptions when the Application is constructed, and
 * lazily builds Google Analytics trackers. On a crash, the handler logs the failure and fetches
 * the app tracker through the activity held by AppData. It then sends a fatal exception hit and
 * passes the exception on to the handler that was the default before construction. Trackers are
 * created once per TrackerName and cached in a map.
 */
package ba.mygames.yes_no.football_logo_quiz_master;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.project.data.AnalyticsExceptionParser;
import com.sollatia.framework.AppData;
import com.sollatia.framework.Print;

import java.util.Arrays;
import java.util.HashMap;

public class AnalyticsTracker extends Application {

    public static int GENERAL_TRACKER = 0;

    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";
    /**
     * Holds one Tracker per TrackerName, filled on first request; it is only read and written
     * inside the synchronized getTracker.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    private Thread.UncaughtExceptionHandler _unCaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            Print.OUT_LOGIC("I have exception!!! " + Arrays.toString(thread.getStackTrace()) + " \n and " + ex.getMessage() +  " and " + ex.toString());
            // Reaches the Application through the activity registered in AppData, so an activity
            // must have been set there before a crash for this lookup to succeed.
            AnalyticsTracker app = (AnalyticsTracker) AppData.singleton().getActivity().getApplication();
            Tracker appTracker = app.getTracker(AnalyticsTracker.TrackerName.APP_TRACKER);
            // The hit is marked fatal, and its description takes the name of the thread
            // running this handler.
            appTracker.send(new HitBuilders.ExceptionBuilder()
                    .setDescription(new AnalyticsExceptionParser().getDescription(Thread.currentThread().getName(), ex))
                    .setFatal(true)
                    .build());

            // hand the exception on to the previously installed handler
            defaultUEH.uncaughtException(thread, ex);

        }
    };
    /**
     * The handler that was the default when this Application was built; the crash handler forwards
     * each exception to it after reporting.
     */
    private Thread.UncaughtExceptionHandler defaultUEH;
    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     */
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    public AnalyticsTracker() {
        super();
        // The old default must be read before it is replaced; in the other order the crash handler
        // would forward to itself.
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(_unCaughtExceptionHandler);
    }



    /**
     * Synchronized so that two threads asking for the same name cannot each create and store a
     * tracker.
     */
    synchronized public Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // APP_TRACKER is built from the property id string, GLOBAL_TRACKER from the
            // global_tracker XML resource, and any other name (ECOMMERCE_TRACKER) from the
            // ecommerce_tracker resource.
            Tracker t = trackerId == TrackerName.APP_TRACKER ? analytics.newTracker(PROPERTY_ID)
                    : trackerId == TrackerName.GLOBAL_TRACKER ?analytics
                    .newTracker(R.xml.global_tracker) : analytics.newTracker(R.xml.ecommerce_tracker);
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }



}
