/*
 * Sets up Google Analytics on the UI thread. It builds a tracker from the `R.xml.tracker`
 * configuration, turns on advertising ID collection, and sends a single screen-view hit named
 * "Main Activity". The tracker is kept in a field but is only used inside `start`.
 */
package com.evvelio.casinojoy2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AndroidAnalytics {
    private static final String TAG = "AndroidAnalytics";

    private Activity activity;
    private Tracker tracker;

    public void start(Activity activity) {
        Log.d(TAG, "starting");
        this.activity = activity;
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                GoogleAnalytics ga = GoogleAnalytics.getInstance(AndroidAnalytics.this.activity);
                tracker = ga.newTracker(R.xml.tracker);
                tracker.enableAdvertisingIdCollection(true);
                tracker.setScreenName("Main Activity");
                tracker.send(new HitBuilders.ScreenViewBuilder().build());
            }
        });
    }
}
