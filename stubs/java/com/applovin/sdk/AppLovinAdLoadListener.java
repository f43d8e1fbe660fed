/* Stand-in of AppLovin's load listener: the SDK is served only as an AAR. */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
