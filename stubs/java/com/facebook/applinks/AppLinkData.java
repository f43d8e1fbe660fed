/*
 * Stand-in of Facebook's app link data: the SDK is served only as an AAR. The deferred link comes
 * from Facebook's server, which can't be reached here: the handler gets null unless a test has
 * set deferredTargetUri.
 */
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class AppLinkData {
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static Uri deferredTargetUri = null;

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler handler) {
        final Uri uri = deferredTargetUri;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                handler.onDeferredAppLinkDataFetched(uri == null ? null : new AppLinkData(uri));
            }
        });
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}
