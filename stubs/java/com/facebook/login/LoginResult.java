/* Stand-in of Facebook's login result: the SDK is served only as an AAR. */
package com.facebook.login;

public class LoginResult {
}
