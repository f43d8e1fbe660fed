/* Stand-in of Chartboost's errors: the SDK is served only as an AAR. */
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        NO_AD_FOUND
    }
}
