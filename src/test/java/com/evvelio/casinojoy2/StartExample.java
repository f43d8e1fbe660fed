package com.evvelio.casinojoy2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does and asks AdMob for an interstitial as the engine would; the
 * stand-ins' log lines and the engine's are printed. Run with mvn -B test -Dtest=StartExample.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        controller.get().adMob.showInterstitial("ca-app-pub-example/interstitial");
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }
}
