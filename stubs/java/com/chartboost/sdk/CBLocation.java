/* Stand-in of Chartboost's ad locations: the SDK is served only as an AAR. */
package com.chartboost.sdk;

public class CBLocation {
    public static final String LOCATION_DEFAULT = "Default";
}
