/*
 * Stand-in of Facebook's AccessToken: the SDK is served only as an AAR, and there is no sign-in
 * server here. A token holds the signed-in user's fields as the login result gave them.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class AccessToken {
    private static AccessToken current;

    final Bundle user;

    public AccessToken(Bundle user) {
        this.user = user;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /** Trackers are told on the main looper. */
    public static void setCurrentAccessToken(final AccessToken token) {
        final AccessToken old = current;
        current = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (AccessTokenTracker tracker : new ArrayList<AccessTokenTracker>(AccessTokenTracker.tracking)) {
                    tracker.onCurrentAccessTokenChanged(old, token);
                }
            }
        });
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= user.getLong("expires", Long.MAX_VALUE);
    }
}
