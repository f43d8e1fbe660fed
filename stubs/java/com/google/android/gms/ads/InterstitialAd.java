/*
 * Stand-in of Google Mobile Ads' interstitial: the SDK is served only as an AAR, and there is no
 * ad network here. A request gets no fill unless a test has set filled; a filled ad shows as a
 * placeholder Dialog whose "Ad" button is the ad's click.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class InterstitialAd {
    public static boolean filled = false;

    private final Context context;
    private String adUnitId;
    // Read when each event happens, so a listener replaced or cleared meanwhile gets nothing.
    private AdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "request interstitial " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = filled;
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdMob", "show interstitial " + adUnitId);
        Dialog dialog = new Dialog(context);
        Button button = new Button(context);
        button.setText("Ad");
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAdLeftApplication();
                }
            }
        });
        dialog.setContentView(button);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialog) {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        dialog.show();
    }
}
