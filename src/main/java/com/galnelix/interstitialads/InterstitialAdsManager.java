package com.galnelix.interstitialads;

import android.app.Activity;

import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.AdToAppContext;
import com.galnelix.common.ProviderUpdateAction;

import java.util.Map;

/**
 * The app's entry point: creates the provider for its ad type and hands the app's calls on to it.
 */
public class InterstitialAdsManager {

    /**
     * What the app hears from the provider.
     */
    public interface Listener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onAdClicked();

        void onAdClosed();

        void onRewardEarned();
    }

    private final AdToAppContext adToAppContext;
    private final String adType;
    final Listener listener;
    // Null when the SDK for the ad type is not installed.
    private final InterstitialProviderBase provider;

    public InterstitialAdsManager(AdToAppContext adToAppContext, String adType, Map<String, AdProviderDTO> providers, Listener listener) {
        this.adToAppContext = adToAppContext;
        this.adType = adType;
        this.listener = listener;
        if ("rewarded".equals(adType)) {
            provider = com.galnelix.interstitialads.rewarded.ProviderAppnext.isProviderInstalled()
                    ? new com.galnelix.interstitialads.rewarded.ProviderAppnext(adType, providers, this) : null;
        } else {
            provider = ProviderAppnext.isProviderInstalled() ? new ProviderAppnext(adType, providers, this) : null;
        }
    }

    public AdToAppContext getAdToAppContext() {
        return adToAppContext;
    }

    public String getAdType() {
        return adType;
    }

    public void initializeProviderSDK(Activity activity) {
        if (provider != null) {
            provider.initializeProviderSDK(activity);
        }
    }

    public boolean isAvailable() {
        return provider != null && provider.isAvailable();
    }

    /**
     * Shows the ad when one is available, and says whether it did.
     */
    public boolean showAd() {
        if (!isAvailable()) {
            return false;
        }
        provider.showAd();
        return true;
    }

    public void updateProviderSDK(ProviderUpdateAction action, Activity activity) {
        if (provider != null) {
            provider.updateProviderSDK(action, activity);
        }
    }
}
