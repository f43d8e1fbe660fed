/* Stand-in of Facebook's result callback: the SDK is served only as an AAR. */
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
