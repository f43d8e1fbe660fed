/*
 * Connects the app to AppsFlyer for attribution, purchase validation and custom events. `start`
 * begins tracking with the developer key. It registers a conversion listener that only logs
 * attribution data, and a validator listener that tracks a purchase event once validation
 * succeeds. `validateAndTrackPurchase` stores product, price and currency in static fields, which
 * that listener reads later, and then asks the SDK to validate. Custom events follow a fixed
 * order: `createEventParams`, then any number of `setEventParamInt` or `setEventParamString`
 * calls, then `trackEvent`.
 */
package com.evvelio.casinojoy2;

import android.app.Activity;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AndroidAppsFlyer {
    private static void log(String message) {
    }

    /**
     * Static so that the static purchase method can hand values to the instance's validator
     * listener. A second purchase made before validation finishes overwrites them, and the tracked
     * event then carries the later values.
     */
    private static String productId;
    private static String price;
    private static String currency;

    private Activity activity;

    /**
     * Static, so it needs no instance. The activity is used only to reach the UI thread and the
     * application context.
     */
    public static void validateAndTrackPurchase(
            final Activity activity, final String productId, final String licenseKey,
            final String signature, final String purchaseData, final String price, final String currency) {
        log("validateAndTrackPurchase");
        AndroidAppsFlyer.productId = productId;
        AndroidAppsFlyer.price = price;
        AndroidAppsFlyer.currency = currency;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Reads price and currency from the static fields when the runnable runs, not from
                // the parameters.
                AppsFlyerLib.getInstance().validateAndTrackInAppPurchase(activity.getApplicationContext(), licenseKey, signature, purchaseData, AndroidAppsFlyer.price, AndroidAppsFlyer.currency, null);
            }
        });
    }

    // event parameters that will be gathered up in between calls to create event params and track event
    private Map<String, Object> eventParams = null;

    public void start(Activity activity, final String devKey) {
        log("start");
        log("devKey: " + devKey);
        this.activity = activity;
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                // Tracking is started with the Application rather than the activity.
                AppsFlyerLib.getInstance().startTracking(AndroidAppsFlyer.this.activity.getApplication(), devKey);
                AppsFlyerLib.getInstance().registerConversionListener(AndroidAppsFlyer.this.activity.getApplicationContext(), new AppsFlyerConversionListener() {
                    @Override
                    public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                        log("onInstallConversionDataLoaded");
                        // Attribution data is only logged; nothing is stored or passed to native
                        // code.
                        for (String key : conversionData.keySet()) {
                            log("attribute: " + key + " = " + conversionData.get(key));
                        }
                    }

                    @Override
                    public void onAppOpenAttribution(Map<String, String> conversionData) {
                        log("onAppOpenAttribution");
                        for (String key : conversionData.keySet()) {
                            log("attribute: " + key + " = " + conversionData.get(key));
                        }
                    }

                    @Override
                    public void onInstallConversionFailure(String error) {
                        log("onInstallConversionFailure, error: " + error);
                    }

                    @Override
                    public void onAttributionFailure(String error) {
                        log("onAttributionFailure, error: " + error);
                    }
                });
                AppsFlyerLib.getInstance().registerValidatorListener(AndroidAppsFlyer.this.activity.getApplicationContext(), new AppsFlyerInAppPurchaseValidatorListener() {
                    // Runs after a successful validation and builds the purchase event from the
                    // static fields.
                    public void onValidateInApp() {
                        log("onValidateInApp");
                        Map<String, Object> params = new HashMap<>();
                        // Revenue is parsed as a float: for example "4.99" becomes 4.99f. A price
                        // that is not a number makes `parseFloat` throw `NumberFormatException`.
                        params.put("af_revenue", Float.parseFloat(price));
                        params.put("af_currency", currency);
                        log("params: " + String.valueOf(params));
                        // The event name is the product ID itself.
                        AppsFlyerLib.getInstance().trackEvent(AndroidAppsFlyer.this.activity.getApplicationContext(), productId, params);
                    }

                    public void onValidateInAppFailure(String error) {
                        log("onValidateInAppFailure, error: " + error);
                    }
                });
            }
        });
    }

    public void createEventParams() {
        log("createEventParams");
        // Starts a new map and drops any parameters that were gathered but not sent.
        eventParams = new HashMap<String, Object>();
    }

    public void setEventParamInt(String key, int value) {
        log("setEventParamInt, key: " + key + ", value: " + String.valueOf(value));
        // `createEventParams` must have been called first; otherwise the map is null and `put`
        // throws `NullPointerException`. Setting the same key again replaces the value.
        eventParams.put(key, value);
    }

    public void setEventParamString(String key, String value) {
        log("setEventParamString, key: " + key + ", value: " + value);
        eventParams.put(key, value);
    }

    public void trackEvent(final String name) {
        // If no parameters were gathered since the last event, `params` is null here and null is
        // passed to `trackEvent`.
        log("trackEvent, name: " + name + ", eventParams: " + String.valueOf(eventParams));
        // The map is taken when trackEvent is called and then cleared, so every event needs a new
        // createEventParams, and the next event can be built before this one is sent.
        final Map<String, Object> params = eventParams;
        eventParams = null;
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                AppsFlyerLib.getInstance().trackEvent(AndroidAppsFlyer.this.activity.getApplicationContext(), name, params);
            }
        });
    }
}
