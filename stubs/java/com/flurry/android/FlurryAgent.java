/*
 * Stand-in of Flurry Analytics: the SDK is served only as an AAR, and its server can't be reached
 * here, so a session's start and end are logged with the API key.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
    private static String apiKey;

    /** The stand-in has no log of its own beside what would reach the server. */
    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String apiKey) {
        FlurryAgent.apiKey = apiKey;
    }

    public static void onStartSession(Context context) {
        Log.i("Flurry", "start session " + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.i("Flurry", "end session " + apiKey);
    }
}
