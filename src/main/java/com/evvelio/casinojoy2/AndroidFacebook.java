/*
 * Handles Facebook login, player profile data, purchase logging, and a "no-ads" link check,
 * reporting results to native code. `start` does all setup on the UI thread, and the other methods
 * use the fields it sets. After `login`, the result comes back through `onActivityResult` and the
 * callback manager to the native login methods. A new access token triggers a profile fetch. A new
 * profile triggers a Graph request that fills the player fields and calls `playerInfoUpdated`.
 * Both the launch intent and the deferred app link are checked for the host "no-ads".
 */
package com.evvelio.casinojoy2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidFacebook {
    private static final String TAG = "AndroidFacebook";

    private Activity activity;

    private CallbackManager callbackManager;

    private AccessTokenTracker accessTokenTracker;
    private ProfileTracker profileTracker;

    private AppEventsLogger logger;

    /**
     * Filled from the Graph response and null until the first one arrives. Logging out does not
     * clear these fields.
     */
    private String playerId = null;
    private String playerFirstName = null;
    private String playerEmail = null;

    public void start(Activity activity) {
        this.activity = activity;
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                FacebookSdk.sdkInitialize(AndroidFacebook.this.activity.getApplicationContext());
                callbackManager = CallbackManager.Factory.create();

                logger = AppEventsLogger.newLogger(AndroidFacebook.this.activity);

                accessTokenTracker = new AccessTokenTracker() {
                    @Override
                    protected void onCurrentAccessTokenChanged(
                            AccessToken oldAccessToken,
                            AccessToken currentAccessToken) {
                        // A token leads to a profile fetch, whose result arrives through
                        // `profileTracker`; a null token means the user logged out.
                        if (currentAccessToken != null) {
                            Profile.fetchProfileForCurrentAccessToken();
                        }
                        else {
                            logoutFinished();
                        }
                    }
                };

                profileTracker = new ProfileTracker() {
                    @Override
                    protected void onCurrentProfileChanged(
                            Profile oldProfile,
                            Profile currentProfile) {
                        if (currentProfile != null) {
                            // Asks for the current user's data with the current token; the
                            // response is handled asynchronously in `onCompleted`.
                            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                                    new GraphRequest.GraphJSONObjectCallback() {
                                        @Override
                                        public void onCompleted(JSONObject object, GraphResponse response) {
                                            try {
                                                // If "id" is missing, `getString` throws, the
                                                // exception is caught, and the optional fields below
                                                // are skipped. `playerInfoUpdated` is still called.
                                                playerId = object.getString("id");
                                                // Optional fields are only written when present, so
                                                // a missing field keeps its earlier value.
                                                if (object.has("first_name")) playerFirstName = object.getString("first_name");
                                                if (object.has("email")) playerEmail = object.getString("email");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            playerInfoUpdated();
                                        }
                                    });

                            Bundle parameters = new Bundle();
                            // Limits the response to these three fields.
                            parameters.putString("fields", "id,first_name,email");
                            request.setParameters(parameters);
                            request.executeAsync();
                        }
                    }
                };

                // These callbacks fire only after `onActivityResult` hands the login result to
                // `callbackManager`.
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        loginSucceeded();
                    }

                    @Override
                    public void onCancel() {
                        loginCancelled();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        loginFailed();
                    }
                });

                // A launch URI whose host is exactly "no-ads", whatever its scheme, turns ads off.
                Uri data = AndroidFacebook.this.activity.getIntent().getData();
                if (data != null) {
                    String host = data.getHost();
                    if (host != null && host.equals("no-ads")) {
                        adsDisabled();
                    }
                }

                // The deferred link is checked the same way, so both checks can call
                // `adsDisabled`.
                AppLinkData.fetchDeferredAppLinkData(AndroidFacebook.this.activity, new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        if (appLinkData != null) {
                            Uri targetUri = appLinkData.getTargetUri();
                            if (targetUri != null) {
                                String host = targetUri.getHost();
                                if (host != null && host.equals("no-ads")) {
                                    adsDisabled();
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Requires `start` to have run on the UI thread; until then `callbackManager` is null.
        callbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    public void onDestroy() {
        // Requires `start` to have created the trackers.
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
    }

    public void login() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                List<String> permissions = Arrays.asList("public_profile", "email");
                // Asks for the public profile and email read permissions that the Graph request
                // relies on.
                LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
            }
        });
    }

    public void logout() {
        // Not posted to the UI thread. The token tracker sees the null token and calls
        // `logoutFinished`.
        LoginManager.getInstance().logOut();
    }

    public boolean loggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // An expired token counts as logged out.
        return accessToken != null && !accessToken.isExpired();
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerFirstName() {
        return playerFirstName;
    }

    public String getPlayerEmail() {
        return playerEmail;
    }

    public void trackPurchase(int amount) {
        // The amount is in whole US dollars: for example 5 is logged as 5 USD.
        logger.logPurchase(
                BigDecimal.valueOf(amount),
                Currency.getInstance("USD"));
    }

    /**
     * Implemented in native code and called from the SDK callbacks above.
     */
    private native void loginSucceeded();
    private native void loginCancelled();
    private native void loginFailed();
    private native void logoutFinished();
    private native void playerInfoUpdated();
    private native void adsDisabled();
}
