/*
 * Robolectric tests of the three interstitial bridges, run against the ad stubs. Each test may set
 * a static filled flag, asks a bridge for an ad, and drains the main looper with idle() so the
 * posted ad callbacks run. It then compares the engine log with the exact list of expected
 * callbacks. Because the filled flags are static, finish() must clear all three or a filled ad
 * would leak into the next test.
 */
package com.evvelio.casinojoy2;

import static com.evvelio.casinojoy2.MainActivityTest.idle;
import static com.evvelio.casinojoy2.MainActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinInterstitialAd;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // setup() drives create, start, postCreate, resume and visible, so the activity is resumed
        // before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void finish() {
        InterstitialAd.filled = false;
        AppLovinInterstitialAd.filled = false;
        Chartboost.filled = false;
        controller.destroy();
    }

    /** Clicks the placeholder ad's "Ad" button, then closes the ad. */
    private static void clickAndDismiss() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        // Dialog delivers its dismiss listener through a posted message, so idle() is needed
        // before the dismiss event reaches the engine log.
        idle();
    }

    private static void assertEngine(String... events) {
        assertEquals(Arrays.asList(events), logs("engine"));
    }

    @Test
    public void adMobWithoutFillFails() {
        activity.adMob.showInterstitial("unit");
        idle();
        // assertEquals on the whole list means any extra appear, click or dismiss event would fail
        // the test.
        assertEngine("AndroidAdMob.interstitialFailedToLoad");
    }

    @Test
    public void adMobShowsOneAdForTwoEarlyRequests() {
        InterstitialAd.filled = true;
        // Both requests come before idle(). The expected log holds a single appear, click and
        // dismiss set, so the second request must not show a second ad.
        activity.adMob.showInterstitial("unit");
        activity.adMob.showInterstitial("unit");
        idle();
        clickAndDismiss();
        assertEngine("AndroidAdMob.interstitialAppeared", "AndroidAdMob.interstitialClicked",
                "AndroidAdMob.interstitialDismissed");
    }

    @Test
    public void appLovinReplaysEarlyShowsOnce() {
        // This fresh bridge is not started yet, so both showInterstitial calls happen before
        // start.
        AndroidAppLovin appLovin = new AndroidAppLovin();
        appLovin.showInterstitial();
        appLovin.showInterstitial();
        // start replays the early requests. A single failure event in the log shows that the two
        // calls were replayed as one.
        appLovin.start(activity);
        idle();
        assertEngine("AndroidAppLovin.interstitialFailedToLoad");
    }

    @Test
    public void appLovinShowsFilledAd() {
        AppLovinInterstitialAd.filled = true;
        activity.appLovin.showInterstitial();
        idle();
        clickAndDismiss();
        assertEngine("AndroidAppLovin.interstitialAppeared", "AndroidAppLovin.interstitialClicked",
                "AndroidAppLovin.interstitialDismissed");
    }

    @Test
    public void chartboostReplaysEarlyShowsOnce() {
        AndroidChartboost chartboost = new AndroidChartboost();
        chartboost.showInterstitial();
        chartboost.showInterstitial();
        chartboost.start(activity, "app", "signature");
        idle();
        assertEngine("AndroidChartboost.interstitialFailedToLoad");
    }

    @Test
    public void chartboostShowsFilledAd() {
        Chartboost.filled = true;
        activity.chartboost.showInterstitial();
        idle();
        clickAndDismiss();
        assertEngine("AndroidChartboost.interstitialAppeared", "AndroidChartboost.interstitialClicked",
                "AndroidChartboost.interstitialDismissed");
    }

    @Test
    public void chartboostFollowsTheActivity() {
        // start resumed Chartboost itself, so the activity's first resume is not forwarded again.
        assertEquals(1, Collections.frequency(logs("Chartboost"), "onResume MainActivity"));
        // containsAll ignores order and any other Chartboost log lines; it only requires that both
        // pause and stop were forwarded.
        controller.pause().stop();
        idle();
        assertTrue(logs("Chartboost").containsAll(Arrays.asList("onPause MainActivity", "onStop MainActivity")));
    }
}
