/* Stand-in of Facebook's app event logger: the SDK is served only as an AAR. */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
        Log.i("Facebook", "purchase " + amount + " " + currency.getCurrencyCode());
    }
}
