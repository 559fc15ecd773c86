// Stand-in for Google Mobile Ads' ad listener (the ad SDK is not served here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
