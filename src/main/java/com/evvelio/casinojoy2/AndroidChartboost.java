/*
 * Runs Chartboost interstitials and forwards activity lifecycle events to the SDK. `start`
 * initializes the SDK on the UI thread and registers the delegate. It then drives `onCreate`,
 * `onStart` and `onResume` itself, marks the wrapper as started, and replays any show request made
 * earlier. The lifecycle methods post to the UI thread and need the activity stored by `start`.
 * The first `onResume` is skipped because `start` has already resumed the SDK. Delegate callbacks
 * go to the native methods.
 */
package com.evvelio.casinojoy2;

import android.app.Activity;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class AndroidChartboost {
    static void log(String message) {
    }

    private Activity activity;
    private boolean started = false;
    private boolean shouldShowOnStart = false;
    /**
     * True at first, so only the first `onResume` call is ignored; `start` makes that resume call
     * itself.
     */
    private boolean shouldSkipOnResume = true;

    /**
     * Passes SDK events to native code. Caching is only logged and is not reported.
     */
    private ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            // Logs the name of the error's enum constant.
            log("interstitial failed to load: " + error.name());
            interstitialFailedToLoad();
        }

        @Override
        public void didDismissInterstitial(String location) {
            log("interstitial dismissed");
            interstitialDismissed();
        }

        @Override
        public void didCacheInterstitial(String location) {
            log("interstitial cached");
        }

        @Override
        public void didClickInterstitial(String location) {
            log("interstitial clicked");
            interstitialClicked();
        }

        @Override
        public void didDisplayInterstitial(String location) {
            log("interstitial appeared");
            interstitialAppeared();
        }
    };

    public void start(final Activity activity, final String appId, final String appSignature) {
        log("starting");
        log("appId: " + appId);
        log("appSignature: " + appSignature);
        this.activity = activity;
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.startWithAppId(activity, appId, appSignature);
                // Lets interstitials be requested during the first session as well.
                Chartboost.setShouldRequestInterstitialsInFirstSession(true);
                Chartboost.setDelegate(delegate);
                Chartboost.onCreate(activity);
                log("onStart");
                Chartboost.onStart(activity);
                log("onResume");
                Chartboost.onResume(activity);
                // Shares the lock with `showInterstitial`, so a request made during startup is
                // either seen here through the flag or handled directly once `started` is true.
                synchronized (AndroidChartboost.this) {
                    started = true;
                    log("started");
                    if (shouldShowOnStart) {
                        log("should show interstitial");
                        // The lock is re-entrant and `started` is already true, so this call shows
                        // the ad straight away on the UI thread.
                        showInterstitial();
                    }
                }
            }
        });
    }

    public synchronized void showInterstitial() {
        if (!started) {
            log("showInterstitial skipping, not started");
            shouldShowOnStart = true;
        } else {
            log("showInterstitial");
            // Called on whatever thread called `showInterstitial`, unlike the lifecycle calls,
            // which are posted to the UI thread.
            Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
        }
    }

    public void onStart() {
        log("onStart");
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.onStart(activity);
            }
        });
    }

    public void onResume() {
        log("onResume");
        // The flag is cleared on the first call, so every later resume is forwarded.
        if (shouldSkipOnResume) {
            shouldSkipOnResume = false;
            log("skipping");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.onResume(activity);
            }
        });
    }

    public void onPause() {
        log("onPause");
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.onPause(activity);
            }
        });
    }

    public void onStop() {
        log("onStop");
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.onStop(activity);
            }
        });
    }

    private native void interstitialFailedToLoad();
    private native void interstitialAppeared();
    private native void interstitialDismissed();
    private native void interstitialClicked();
}
