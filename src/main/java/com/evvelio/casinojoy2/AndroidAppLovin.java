/*
 * Shows AppLovin interstitials and passes their events to native code. `start` initializes the SDK
 * on the UI thread and then marks the wrapper as started. A `showInterstitial` call made before
 * that point only records the request, and the request is replayed once initialization finishes.
 * After startup, each show builds a new ad dialog, attaches load, display and click listeners that
 * call the native methods, and shows it. The `started` and `shouldShowOnStart` fields are guarded
 * by this object's monitor.
 */
package com.evvelio.casinojoy2;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

public class AndroidAppLovin {
    static void log(String message) {
    }

    private Activity activity;
    /**
     * Becomes true only inside the synchronized block, after `initializeSdk` has returned.
     */
    private boolean started = false;
    /**
     * Records a show request that arrived before initialization finished.
     */
    private boolean shouldShowOnStart = false;

    public void start(Activity activity) {
        log("start");
        this.activity = activity;
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                AppLovinSdk.initializeSdk(AndroidAppLovin.this.activity);
                // Taking the same lock as `showInterstitial` makes each early call either see
                // `started` as true or set the flag before this block reads it, so no request is
                // lost between the two threads.
                synchronized (AndroidAppLovin.this) {
                    started = true;
                    log("started");
                    if (shouldShowOnStart) {
                        // The monitor is re-entrant, so this nested synchronized call does not
                        // block. It posts a new runnable instead of showing in place.
                        showInterstitial();
                    }
                }
            }
        });
    }

    public synchronized void showInterstitial() {
        if (!started) {
            shouldShowOnStart = true;
        } else {
            log("showing interstitial");
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // A new dialog is created on every call, so each show gets its own set of
                    // listeners.
                    final AppLovinInterstitialAdDialog ad = AppLovinInterstitialAd.create(
                            AppLovinSdk.getInstance(activity), activity);
                    ad.setAdLoadListener(new AppLovinAdLoadListener() {
                        @Override
                        public void adReceived(AppLovinAd appLovinAd) {
                            log("interstitial loaded");
                        }

                        @Override
                        public void failedToReceiveAd(int errorCode) {
                            String error = "";
                            // Only the codes listed here get a label; any other code is logged as
                            // "unknown error".
                            switch (errorCode) {
                                case -102:
                                    error = "fetch ad timeout";
                                    break;
                                case 204:
                                    error = "no fill";
                                    break;
                                case -6:
                                    error = "unable to render ad";
                                    break;
                                case -103:
                                    error = "no network";
                                    break;
                                default:
                                    error = "unknown error";
                            }
                            log("interstitial failed to load: " + error);
                            // Every load failure is passed to native code, whatever the code.
                            interstitialFailedToLoad();
                        }
                    });
                    ad.setAdDisplayListener(new AppLovinAdDisplayListener() {
                        @Override
                        public void adDisplayed(AppLovinAd appLovinAd) {
                            log("interstitial appeared");
                            interstitialAppeared();
                        }

                        @Override
                        public void adHidden(AppLovinAd appLovinAd) {
                            log("interstitial dismissed");
                            interstitialDismissed();
                        }
                    });
                    ad.setAdClickListener(new AppLovinAdClickListener() {
                        @Override
                        public void adClicked(AppLovinAd appLovinAd) {
                            log("interstitial clicked");
                            interstitialClicked();
                        }
                    });
                    // `show` is called right after setup without waiting for `adReceived`, which
                    // only logs.
                    ad.show();
                }
            });
        }
    }

    /**
     * Implemented in native code and called from the listeners above.
     */
    private native void interstitialFailedToLoad();

    private native void interstitialAppeared();

    private native void interstitialDismissed();

    private native void interstitialClicked();
}
