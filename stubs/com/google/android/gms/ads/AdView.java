// Stand-in for the Google Mobile Ads SDK (not served here, and an ad service is not rebuilt):
// a banner that is never filled; its layout gives it a plain solid bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, unlike the SDK, which requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
