/* Stand-in of Facebook's error: the SDK is served only as an AAR. */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
