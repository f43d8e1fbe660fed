/*
 * Stand-in of Facebook's Graph request: the SDK is served only as an AAR, and there is no Graph
 * server here. The "me" request answers with the asked-for fields that the token's user has.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final String fields = parameters.getString("fields", "id");
        Log.i("Facebook", "GET me?fields=" + fields);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Map<String, String> me = new HashMap<String, String>();
                for (String field : fields.split(",")) {
                    if (token.user.containsKey(field)) {
                        me.put(field, token.user.getString(field));
                    }
                }
                callback.onCompleted(new JSONObject(me), new GraphResponse());
            }
        });
    }
}
