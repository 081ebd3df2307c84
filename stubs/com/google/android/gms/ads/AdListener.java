// Stand-in for Google Mobile Ads' AdListener (no registry serves the SDK): the one callback the app uses.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a shown interstitial is closed. */
    public void onAdClosed() {
    }
}
