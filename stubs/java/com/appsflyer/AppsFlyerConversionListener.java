/* Stand-in of AppsFlyer's conversion listener: the SDK is served only as an AAR. */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onAppOpenAttribution(Map<String, String> conversionData);

    void onInstallConversionFailure(String error);

    void onAttributionFailure(String error);
}
