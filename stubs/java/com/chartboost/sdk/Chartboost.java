/*
 * Stand-in of the Chartboost SDK: the SDK is served only as an AAR, and there is no ad network
 * here. Calls that would reach Chartboost are logged; an interstitial gets NO_AD_FOUND unless a
 * test has set filled, and a filled one shows as a placeholder Dialog whose "Ad" button is the
 * ad's click.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
    private static final String TAG = "Chartboost";

    public static boolean filled = false;

    private static Activity activity;
    private static ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i(TAG, "startWithAppId " + appId + " " + appSignature);
        Chartboost.activity = activity;
    }

    /**
     * This stub only logs the setting. Given false, Chartboost's SDK skips interstitial requests
     * in the first session, but this stub still lets every show through.
     */
    public static void setShouldRequestInterstitialsInFirstSession(boolean shouldRequest) {
        Log.i(TAG, "setShouldRequestInterstitialsInFirstSession " + shouldRequest);
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Log.i(TAG, "setDelegate");
        Chartboost.delegate = delegate;
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity.getLocalClassName());
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart " + activity.getLocalClassName());
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity.getLocalClassName());
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity.getLocalClassName());
    }

    public static void showInterstitial(final String location) {
        Log.i(TAG, "showInterstitial " + location);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!filled) {
                    delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
                    return;
                }
                delegate.didCacheInterstitial(location);
                Dialog dialog = new Dialog(activity);
                Button button = new Button(activity);
                button.setText("Ad");
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        delegate.didClickInterstitial(location);
                    }
                });
                dialog.setContentView(button);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    public void onShow(DialogInterface dialog) {
                        delegate.didDisplayInterstitial(location);
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        delegate.didDismissInterstitial(location);
                    }
                });
                dialog.show();
            }
        });
    }
}
