// Stand-in for the Google Mobile Ads SDK (not served here, and an ad service is not rebuilt).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
