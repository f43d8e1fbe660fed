/*
 * Stand-in of the AppsFlyer SDK: the SDK is served only as an AAR, and its server can't be reached
 * here. Tracking and events are logged; conversion data, which only the server has, fails; a
 * purchase is validated on this machine as Google Play signs it (SHA1withRSA over the purchase
 * data, with the app's base64 X.509 public key).
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private AppsFlyerInAppPurchaseValidatorListener validatorListener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void startTracking(Application application, String devKey) {
        Log.i(TAG, "startTracking " + application.getPackageName() + " " + devKey);
    }

    public void registerConversionListener(Context context, final AppsFlyerConversionListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onInstallConversionFailure("AppsFlyer's server can't be reached");
            }
        });
    }

    public void registerValidatorListener(Context context, AppsFlyerInAppPurchaseValidatorListener listener) {
        validatorListener = listener;
    }

    public void validateAndTrackInAppPurchase(Context context, String publicKey, String signature, String purchaseData,
            String price, String currency, HashMap<String, String> additionalParameters) {
        String failure = null;
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            verifier.update(purchaseData.getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(Base64.decode(signature, Base64.DEFAULT))) {
                failure = "signature does not match the purchase data";
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            failure = e.toString();
        }
        final String reason = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (reason == null) {
                    validatorListener.onValidateInApp();
                } else {
                    validatorListener.onValidateInAppFailure(reason);
                }
            }
        });
    }

    public void trackEvent(Context context, String name, Map<String, Object> values) {
        Log.i(TAG, "event " + name + " " + values);
    }
}
