/*
 * Keeps one interstitial ad in a static field that all instances share. Both the constructor and
 * PrepareAd replace that ad with a new one and request it to load. getAd returns whichever ad was
 * created most recently.
 */
package com.evtetec.junior.appisodes.disney.jr.disney.princess.app.fragment;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ZamaAd {


    Context context;
    static InterstitialAd ad;

    public ZamaAd(Context context) {
        this.context = context;
        PrepareAd();
    }

    public void PrepareAd() {
        ad = new InterstitialAd(context);
        ad.setAdUnitId("");
        

        ad.loadAd(new AdRequest.Builder().build());

    }

    public InterstitialAd getAd() {
        return ad;
    }


}
