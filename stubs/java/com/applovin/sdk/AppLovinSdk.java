/* Stand-in of the AppLovin SDK's entry point: the SDK is served only as an AAR. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    public static void initializeSdk(Context context) {
        Log.i("AppLovin", "initializeSdk " + context.getPackageName());
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }
}
