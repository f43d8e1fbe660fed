/*
 * Robolectric tests of the Facebook bridge's login, logout, purchase tracking and app-link
 * handling, run against the Facebook stubs. A login is answered by returning an Intent of user
 * extras as the result of the activity the login started; MainActivity.onActivityResult hands that
 * result to the bridge. idle() then drains the main looper so the token-change notices posted by
 * AccessToken.setCurrentAccessToken reach the bridge. finish() clears the static current token and
 * deferred link, which would otherwise carry over into the next test.
 */
package com.evvelio.casinojoy2;

import static com.evvelio.casinojoy2.MainActivityTest.idle;
import static com.evvelio.casinojoy2.MainActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.applinks.AppLinkData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    /**
     * The value is fixed when the class loads: now plus 86,400,000 ms, which is one day. Tokens
     * built with it stay unexpired for any run shorter than that.
     */
    private static final long TOMORROW = System.currentTimeMillis() + 86400000L;

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // idle() lets work posted during start-up, such as handling a deferred app link, reach the
        // engine log before a test reads it.
        idle();
    }

    @After
    public void finish() {
        controller.destroy();
        AccessToken.setCurrentAccessToken(null);
        AppLinkData.deferredTargetUri = null;
    }

    /** The signed-in user as the login screen returns it; a null field is one the user lacks. */
    private static Intent user(String id, String firstName, String email, long expires) {
        // first_name and expires are always put, even when first_name is null. id and email are
        // left out when null, so a missing field is an absent key, not a null value.
        Intent result = new Intent().putExtra("first_name", firstName).putExtra("expires", expires);
        if (id != null) {
            result.putExtra("id", id);
        }
        if (email != null) {
            result.putExtra("email", email);
        }
        return result;
    }

    /** Starts the login as the engine does and answers the login screen through the activity. */
    private void answerLogin(int resultCode, Intent result) {
        activity.facebook.login();
        // getNextStartedActivity yields the Intent that login() started, and receiveResult sends
        // the answer to MainActivity.onActivityResult as the result of that Intent.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), resultCode, result);
        idle();
    }

    private static void assertEngine(String... events) {
        assertEquals(Arrays.asList(events), logs("engine"));
    }

    @Test
    public void loginUpdatesPlayerInfo() {
        launch(null);
        answerLogin(Activity.RESULT_OK, user("42", "Ann", "ann@example.com", TOMORROW));
        assertEngine("AndroidFacebook.loginSucceeded", "AndroidFacebook.playerInfoUpdated");
        assertEquals("42", activity.facebook.getPlayerId());
        assertEquals("Ann", activity.facebook.getPlayerFirstName());
        assertEquals("ann@example.com", activity.facebook.getPlayerEmail());
        assertTrue(activity.facebook.loggedIn());

        answerLogin(Activity.RESULT_OK, user("7", "Bob", null, TOMORROW));
        assertEquals("Bob", activity.facebook.getPlayerFirstName());
        assertEquals("ann@example.com", activity.facebook.getPlayerEmail());

        answerLogin(Activity.RESULT_OK, user(null, "Cy", null, TOMORROW));
        // There are six events in all, with playerInfoUpdated last. The first login's two events
        // are fixed above, so the second and third logins account for the other four.
        assertEquals(6, logs("engine").size());
        assertEquals("AndroidFacebook.playerInfoUpdated", logs("engine").get(5));
    }

    @Test
    public void loginCancelledOrFailed() {
        launch(null);
        // A canceled result with no data reports a cancel; the same code with an error extra
        // reports a failure.
        answerLogin(Activity.RESULT_CANCELED, null);
        answerLogin(Activity.RESULT_CANCELED, new Intent().putExtra("error", "no network"));
        assertEngine("AndroidFacebook.loginCancelled", "AndroidFacebook.loginFailed");
        assertFalse(activity.facebook.loggedIn());
    }

    @Test
    public void logoutAndExpiryEndTheLogin() {
        launch(null);
        answerLogin(Activity.RESULT_OK, user("42", "Ann", null, TOMORROW));
        activity.facebook.logout();
        idle();
        // Index 2 comes right after the login's two events, so logout must add logoutFinished
        // next.
        assertEquals("AndroidFacebook.logoutFinished", logs("engine").get(2));
        assertFalse(activity.facebook.loggedIn());

        // An expiry one second in the past makes the token expired, so even a RESULT_OK answer
        // leaves loggedIn false.
        answerLogin(Activity.RESULT_OK, user("42", "Ann", null, System.currentTimeMillis() - 1000));
        assertFalse(activity.facebook.loggedIn());
    }

    @Test
    public void trackPurchaseLogsDollars() {
        launch(null);
        activity.facebook.trackPurchase(5);
        assertTrue(logs("Facebook").contains("purchase 5 USD"));
    }

    @Test
    public void launchLinkToNoAdsDisablesAds() {
        // The launch Intent points to no-ads while the deferred link points elsewhere; one no-ads
        // link is enough, and exactly one event is expected.
        AppLinkData.deferredTargetUri = Uri.parse("casinojoy2://bonus");
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("casinojoy2://no-ads")));
        assertEngine("AndroidFacebook.adsDisabled");
    }

    @Test
    public void deferredLinkToNoAdsDisablesAds() {
        AppLinkData.deferredTargetUri = Uri.parse("casinojoy2://no-ads");
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("casinojoy2://bonus")));
        assertEngine("AndroidFacebook.adsDisabled");
    }
}
