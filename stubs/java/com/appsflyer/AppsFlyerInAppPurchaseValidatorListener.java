/* Stand-in of AppsFlyer's purchase validator listener: the SDK is served only as an AAR. */
package com.appsflyer;

public interface AppsFlyerInAppPurchaseValidatorListener {
    void onValidateInApp();

    void onValidateInAppFailure(String error);
}
