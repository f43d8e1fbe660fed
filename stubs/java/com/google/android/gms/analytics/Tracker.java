/*
 * Stand-in of Google Analytics' tracker: the SDK is served only as an AAR, and its server can't be
 * reached here, so each hit is logged with its fields.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** There is no advertising id on this machine to collect. */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<String, String>(params);
        hit.put("&tid", trackingId);
        hit.put("&cd", screenName);
        Log.i("GoogleAnalytics", "hit " + hit);
    }
}
