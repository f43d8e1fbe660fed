/*
 * Robolectric tests that launch MainActivity and check what each bridge sends to the library
 * stubs, read back from Robolectric's captured log through logs(tag). logs and idle are static so
 * that AdsTest and FacebookTest can import them. idle drains the tasks waiting on the main looper,
 * where the stubs deliver their callbacks. Each test starts from a set-up activity with the looper
 * drained once, so start-up callbacks have already run; finish destroys the activity.
 */
package com.evvelio.casinojoy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    /** The messages logged under tag, the engine's callbacks under "engine". */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        // The items come back in logging order, and only the message text of each is kept.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    @After
    public void finish() {
        controller.destroy();
    }

    @Test
    public void launchStartsEveryBridge() {
        // Comparing with a one-element list requires exactly one analytics hit at launch, and no
        // more.
        assertEquals(Arrays.asList("hit {&cd=Main Activity, &t=screenview, &tid=UA-00000000-1}"), logs("GoogleAnalytics"));
        // Flurry must have opened exactly one session at launch.
        assertEquals(Arrays.asList("start session FLURRY_API_KEY"), logs("Flurry"));
        // These stubs log other calls too, so only the presence of the start-up call is checked.
        assertTrue(logs("AppsFlyer").contains("startTracking com.evvelio.casinojoy2 APPSFLYER_DEV_KEY"));
        assertTrue(logs("Chartboost").contains("startWithAppId CHARTBOOST_APP_ID CHARTBOOST_APP_SIGNATURE"));
        assertTrue(logs("Facebook").contains("sdkInitialize com.evvelio.casinojoy2"));
        assertTrue(logs("AppLovin").contains("initializeSdk com.evvelio.casinojoy2"));
    }

    @Test
    public void audioLoadsPlaysAndStopsSounds() throws Exception {
        AndroidAudio audio = controller.get().audio;
        File file = File.createTempFile("sound", ".wav");
        // The temp file holds one byte, which is enough for the shadow SoundPool to load it by
        // path.
        Files.write(file.toPath(), new byte[] {0});
        int fromAsset = audio.loadSound("click.wav");
        int fromFile = audio.loadSound(file.getPath());
        // Robolectric gives a descriptor's sound id 0; -1 would mean the asset was not opened.
        assertNotEquals(-1, fromAsset);
        assertTrue(fromFile > 0);
        int stream = audio.playSound(fromFile, 0.5f, false);
        assertTrue(stream > 0);
        // This second playback of the file, at index 1, asks for looping, which must reach
        // SoundPool as loop -1, SoundPool's value for repeating forever.
        audio.playSound(fromFile, 0.5f, true);
        assertEquals(-1, shadowOf(audio.soundPool).getPathPlaybacks(file.getPath()).get(1).loop);
        audio.stopSound(stream);
        audio.unloadSound(fromAsset);
        // A missing asset must report -1, not throw.
        assertEquals(-1, audio.loadSound("missing.wav"));
    }

    @Test
    public void flurrySessionFollowsTheActivity() {
        // Stop ends the session and restart opens a new one, which gives exactly three Flurry
        // entries: start, end, start.
        controller.pause().stop();
        controller.restart().resume();
        idle();
        assertEquals(Arrays.asList("start session FLURRY_API_KEY", "end session FLURRY_API_KEY",
                "start session FLURRY_API_KEY"), logs("Flurry"));
    }

    @Test
    public void appsFlyerTracksBuiltEventOnce() throws Exception {
        AndroidAppsFlyer appsFlyer = controller.get().appsFlyer;
        // The game thread builds the next event before the UI thread sends the first.
        Thread game = new Thread(() -> {
            appsFlyer.createEventParams();
            appsFlyer.setEventParamInt("level", 3);
            appsFlyer.setEventParamString("mode", "fast");
            // The second value replaces the first, so the win event carries mode=slow.
            appsFlyer.setEventParamString("mode", "slow");
            appsFlyer.trackEvent("win");
            appsFlyer.createEventParams();
            appsFlyer.setEventParamInt("bet", 5);
            appsFlyer.trackEvent("bet");
            // No createEventParams comes before this call, so "again" must log null values rather
            // than reuse the parameters already sent with bet.
            appsFlyer.trackEvent("again");
        });
        game.start();
        game.join();
        idle();
        // Entry 0 is the startTracking line from launch, so entries 1 to 3 are the three events.
        List<String> events = logs("AppsFlyer").subList(1, 4);
        // The order of map entries is not fixed, so either order of the two pairs is accepted.
        assertTrue(events.get(0).matches("event win \\{(level=3, mode=slow|mode=slow, level=3)\\}"));
        assertEquals("event bet {bet=5}", events.get(1));
        assertEquals("event again null", events.get(2));
    }

    @Test
    public void appsFlyerTracksOnlyValidatedPurchases() throws Exception {
        // Signs the coins purchase JSON with SHA1withRSA, then base64-encodes the signature and
        // the X.509 public key into the form validateAndTrackPurchase takes.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update("{\"productId\":\"coins\"}".getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getEncoder().encodeToString(signer.sign());
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());

        AndroidAppsFlyer.validateAndTrackPurchase(controller.get(), "coins", publicKey, signature,
                "{\"productId\":\"coins\"}", "4.99", "USD");
        idle();
        // This call reuses the coins signature over the gems data, so verification fails and
        // nothing is tracked; only one event may appear.
        AndroidAppsFlyer.validateAndTrackPurchase(controller.get(), "gems", publicKey, signature,
                "{\"productId\":\"gems\"}", "9.99", "USD");
        idle();
        // Entry 0 is startTracking from launch, so the events start at index 1.
        List<String> events = logs("AppsFlyer").subList(1, logs("AppsFlyer").size());
        assertEquals(1, events.size());
        assertTrue(events.get(0).matches("event coins \\{(af_revenue=4.99, af_currency=USD|af_currency=USD, af_revenue=4.99)\\}"));
    }
}
