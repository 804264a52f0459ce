package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads request: there is no ad service, so no device is registered
 * as a test device.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Always false, unlike the real check.
     */
    public boolean isTestDevice(Context context) {
        return false;
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
