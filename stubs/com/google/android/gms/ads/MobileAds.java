// Stand-in for the Google Mobile Ads SDK (not served here, and an ad service is not rebuilt):
// there is no ad service to start.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /**
     * Never calls the listener, unlike the SDK, which calls it once setup completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
