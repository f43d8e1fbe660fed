/*
 * Shows Google Mobile Ads interstitials and passes their events to native code. `start` only
 * stores the activity, so it must come before `showInterstitial`, which uses that activity. Each
 * show request runs on the UI thread. If an ad has already loaded, it is shown at once; otherwise
 * a fresh ad is created and loaded, and it is shown when its load completes. The `interstitial`
 * and `shouldShow` fields are shared between `showInterstitial` and the listener callbacks, and
 * each listener event ends in one of the native methods.
 */
package com.evvelio.casinojoy2;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidAdMob {
    void log(String message) {
    }

    /**
     * Null until the first `showInterstitial` call. It is replaced by a new ad whenever a show
     * request finds no loaded ad.
     */
    private InterstitialAd interstitial = null;
    /**
     * Set when a load is requested so that `onAdLoaded` shows that ad. It is cleared before
     * showing, so a repeated load event cannot show the ad a second time.
     */
    private boolean shouldShow = false;
    private Activity activity;

    public void start(Activity activity) {
        log("start");
        this.activity = activity;
    }

    public void showInterstitial(final String adUnitId) {
        // Both the ad object and the flag are read and changed inside this UI-thread runnable.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (interstitial != null) {
                    // An ad that finished loading is shown straight away and no new request is
                    // made.
                    if (interstitial.isLoaded()) {
                        log("showing interstitial");
                        interstitial.show();
                        return;
                    } else {
                        // Detaches the listener from a still-pending ad before it is replaced, so
                        // a late load of the old ad cannot show it or raise native events.
                        interstitial.setAdListener(null);
                    }
                }
                log("loading interstitial");
                shouldShow = true;
                log("adUnitId: " + adUnitId);
                // A new ad object is built for every load, bound to the activity given to `start`.
                interstitial = new InterstitialAd(activity);
                interstitial.setAdUnitId(adUnitId);
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        log("interstitial loaded");
                        if (shouldShow) {
                            shouldShow = false;
                            log("showing interstitial");
                            interstitial.show();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Codes not in the switch leave the text empty, so the message reads
                        // "interstitial failed to load ()".
                        String error = "";
                        switch (errorCode) {
                            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                                error = "internal error";
                                break;
                            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                                error = "invalid request";
                                break;
                            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                                error = "network error";
                                break;
                            case AdRequest.ERROR_CODE_NO_FILL:
                                error = "no fill";
                        }
                        log(String.format("interstitial failed to load (%s)", error));
                        // Load failures reach native code whatever the error code.
                        interstitialFailedToLoad();
                    }

                    @Override
                    public void onAdOpened() {
                        log("interstitial appeared");
                        interstitialAppeared();
                    }

                    @Override
                    public void onAdClosed() {
                        log("interstitial dismissed");
                        interstitialDismissed();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        log("interstitial clicked");
                        interstitialClicked();
                    }
                });
                // The request is built with default settings; the result arrives through the
                // listener set just above.
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * The four native methods are implemented in native code and called from the listener
     * callbacks.
     */
    private native void interstitialFailedToLoad();

    private native void interstitialAppeared();

    private native void interstitialDismissed();

    private native void interstitialClicked();
}
