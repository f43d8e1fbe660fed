/*
 * Starts each of the eight bridge fields once, in onCreate, and passes them keys read from string
 * resources. After that it forwards Android lifecycle events only to the bridges that take them.
 * Chartboost gets start, resume, pause and stop. Flurry ends its session on every stop. Facebook
 * receives activity results and the destroy.
 */
package com.evvelio.casinojoy2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The game's activity: loads the native engine, creates the bridges it calls and starts them.
 */
public class MainActivity extends Activity {
    static {
        // This static initializer runs when the class is first initialized, so the library is
        // loaded before onCreate of any instance.
        System.loadLibrary("game");
    }

    /**
     * The fields are built with the instance, before onCreate starts them, and are
     * package-private: the tests in this package read them directly, for example activity.adMob.
     */
    final AndroidAudio audio = new AndroidAudio();
    final AndroidAnalytics analytics = new AndroidAnalytics();
    final AndroidFlurry flurry = new AndroidFlurry();
    final AndroidAppsFlyer appsFlyer = new AndroidAppsFlyer();
    final AndroidFacebook facebook = new AndroidFacebook();
    final AndroidAdMob adMob = new AndroidAdMob();
    final AndroidAppLovin appLovin = new AndroidAppLovin();
    final AndroidChartboost chartboost = new AndroidChartboost();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audio.start(this);
        analytics.start(this);
        flurry.start(this, getString(R.string.flurry_api_key));
        appsFlyer.start(this, getString(R.string.appsflyer_dev_key));
        facebook.start(this);
        adMob.start(this);
        appLovin.start(this);
        chartboost.start(this, getString(R.string.chartboost_app_id), getString(R.string.chartboost_app_signature));
    }

    @Override
    protected void onStart() {
        super.onStart();
        chartboost.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        chartboost.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        chartboost.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        chartboost.onStop();
        flurry.stopSession();
    }

    // start opened Flurry's first session; a restart opens the next one.
    @Override
    protected void onRestart() {
        super.onRestart();
        flurry.startSession();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A Facebook login answers through this method; FacebookTest completes each of its logins
        // along this path.
        facebook.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        facebook.onDestroy();
    }
}
