// Stand-in for Google Mobile Ads' InterstitialAd (no registry serves the SDK). There is no ad network
// here, so a request never loads an ad, isLoaded() stays false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Would ask the ad network for an ad; with none reachable, nothing loads. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; as none ever loads here, nothing is shown. */
    public void show() {
    }

    /** No ad is ever shown here, so the listener is never called. */
    public void setAdListener(AdListener adListener) {
    }
}
