/*
 * Stand-in of the game's native library (libgame.so), not the engine itself: each of the bridges'
 * native callbacks logs "<Class>.<method>" under the tag "engine" through android.util.Log.i.
 */
#include <jni.h>

static void report(JNIEnv *env, const char *event) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, event));
}

#define CALLBACK(CLASS, METHOD) \
    JNIEXPORT void JNICALL Java_com_evvelio_casinojoy2_##CLASS##_##METHOD(JNIEnv *env, jobject self) { \
        report(env, #CLASS "." #METHOD); \
    }

CALLBACK(AndroidAdMob, interstitialFailedToLoad)
CALLBACK(AndroidAdMob, interstitialAppeared)
CALLBACK(AndroidAdMob, interstitialDismissed)
CALLBACK(AndroidAdMob, interstitialClicked)
CALLBACK(AndroidAppLovin, interstitialFailedToLoad)
CALLBACK(AndroidAppLovin, interstitialAppeared)
CALLBACK(AndroidAppLovin, interstitialDismissed)
CALLBACK(AndroidAppLovin, interstitialClicked)
CALLBACK(AndroidChartboost, interstitialFailedToLoad)
CALLBACK(AndroidChartboost, interstitialAppeared)
CALLBACK(AndroidChartboost, interstitialDismissed)
CALLBACK(AndroidChartboost, interstitialClicked)
CALLBACK(AndroidFacebook, loginSucceeded)
CALLBACK(AndroidFacebook, loginCancelled)
CALLBACK(AndroidFacebook, loginFailed)
CALLBACK(AndroidFacebook, logoutFinished)
CALLBACK(AndroidFacebook, playerInfoUpdated)
CALLBACK(AndroidFacebook, adsDisabled)
