/*
 * Stand-in of AppLovin's interstitial factory: the SDK is served only as an AAR, and there is no
 * ad network here. A show gets no fill (204) unless a test has set filled.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static boolean filled = false;

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog(context);
    }
}
