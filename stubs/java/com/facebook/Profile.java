/*
 * Stand-in of Facebook's Profile: the SDK is served only as an AAR, and there is no Graph server
 * here. The profile is that of the current token's user.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class Profile {
    private static Profile current;

    /** Trackers are told on the main looper. */
    public static void fetchProfileForCurrentAccessToken() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Profile old = current;
                current = AccessToken.getCurrentAccessToken() == null ? null : new Profile();
                for (ProfileTracker tracker : new ArrayList<ProfileTracker>(ProfileTracker.tracking)) {
                    tracker.onCurrentProfileChanged(old, current);
                }
            }
        });
    }
}
