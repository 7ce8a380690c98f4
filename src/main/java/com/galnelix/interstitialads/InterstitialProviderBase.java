/*
 * Gives ad providers shared start-up and event reporting: initializeProviderSDK marks the provider
 * started and then runs the subclass's init, and isAvailable here only checks that start. The
 * protected helpers turn a provider's ad events into calls on the app's listener, which they reach
 * through the manager given at construction.
 */
package com.galnelix.interstitialads;

import android.app.Activity;

import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.ProviderUpdateAction;

import java.util.Map;

/**
 * Base of the ad providers. A provider reports its events through the manager to the app.
 */
public abstract class InterstitialProviderBase {

    protected final InterstitialAdsManager interstitialAdsManager;
    // 0 until the provider is first initialized.
    protected int initializationState;

    /**
     * Only the manager is kept; the ad type and provider map are accepted but not stored here.
     */
    protected InterstitialProviderBase(String adType, Map<String, AdProviderDTO> provider, InterstitialAdsManager interstitialAdsManager) {
        this.interstitialAdsManager = interstitialAdsManager;
    }

    /**
     * The state is set before init runs, so anything init checks already sees the provider as
     * started.
     */
    public void initializeProviderSDK(Activity activity) {
        initializationState = 1;
        init(activity);
    }

    protected abstract void init(Activity activity);

    public abstract void showAd();

    public abstract void updateProviderSDK(ProviderUpdateAction action, Activity activity);

    public boolean isAvailable() {
        return initializationState != 0;
    }

    /**
     * Every helper reads the manager's listener field directly, so a manager built with a null
     * listener fails on the first event.
     */
    protected void loadSuccess() {
        interstitialAdsManager.listener.onAdLoaded();
    }

    protected void loadFail(String message) {
        interstitialAdsManager.listener.onAdFailed(message);
    }

    protected void click() {
        interstitialAdsManager.listener.onAdClicked();
    }

    protected void close() {
        interstitialAdsManager.listener.onAdClosed();
    }

    protected void rewardComplete() {
        interstitialAdsManager.listener.onRewardEarned();
    }
}
