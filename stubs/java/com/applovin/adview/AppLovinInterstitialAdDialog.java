/*
 * Stand-in of AppLovin's interstitial: the SDK is served only as an AAR, and there is no ad
 * network here. A filled ad shows as a placeholder Dialog whose "Ad" button is the ad's click.
 */
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinInterstitialAdDialog {
    private final Context context;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;

    AppLovinInterstitialAdDialog(Context context) {
        this.context = context;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void show() {
        Log.i("AppLovin", "request interstitial");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // The fill comes from a static flag read when the posted runnable runs. AppLovin's
                // SDK instead requests an ad from its network.
                if (!AppLovinInterstitialAd.filled) {
                    loadListener.failedToReceiveAd(204);
                    return;
                }
                final AppLovinAd ad = new AppLovinAd();
                loadListener.adReceived(ad);
                Dialog dialog = new Dialog(context);
                Button button = new Button(context);
                button.setText("Ad");
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        clickListener.adClicked(ad);
                    }
                });
                dialog.setContentView(button);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    public void onShow(DialogInterface dialog) {
                        displayListener.adDisplayed(ad);
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        displayListener.adHidden(ad);
                    }
                });
                dialog.show();
            }
        });
    }
}
