// Stands in for the Appnext ad SDK, which no registry here serves; a real app ships the real SDK.
package com.appnext.ads.interstitial;

import android.app.Activity;

import com.appnext.core.Ad;

public class Interstitial extends Ad {

    public final InterstitialConfig config;

    public Interstitial(Activity activity, String placementId, InterstitialConfig config) {
        super(placementId);
        this.config = config;
    }
}
