/* Stand-in of AppLovin's click listener: the SDK is served only as an AAR. */
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
