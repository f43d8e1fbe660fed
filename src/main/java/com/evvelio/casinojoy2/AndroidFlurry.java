/*
 * Drives Flurry sessions. `start` turns off Flurry logging, initializes the agent with the API key
 * and opens the first session on the UI thread. `startSession` and `stopSession` later open and
 * close sessions with the activity stored by `start`, so `start` must be called first.
 */
package com.evvelio.casinojoy2;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

public class AndroidFlurry {
    private static final String TAG = "AndroidFlurry";

    private Activity activity;

    public void start(Activity activity, final String apiKey) {
        this.activity = activity;
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                FlurryAgent.setLogEnabled(false);
                FlurryAgent.init(AndroidFlurry.this.activity, apiKey);
                FlurryAgent.onStartSession(AndroidFlurry.this.activity);
            }
        });
    }

    public void startSession() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                FlurryAgent.onStartSession(AndroidFlurry.this.activity);
            }
        });
    }

    public void stopSession() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                FlurryAgent.onEndSession(AndroidFlurry.this.activity);
            }
        });
    }
}
