/* Stand-in of AppLovin's loaded ad: the SDK is served only as an AAR. */
package com.applovin.sdk;

public class AppLovinAd {
}
