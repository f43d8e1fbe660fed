/* Stand-in of Facebook's Graph response: the SDK is served only as an AAR. */
package com.facebook;

public class GraphResponse {
}
