/*
 * Wraps the Appnext interstitial SDK as an interstitial ad provider for InterstitialAdsManager.
 * init builds an Interstitial whose creative type comes from the manager's ad type, attaches
 * callbacks that forward load, error, close and click events to the base class, and starts a load.
 * The ad object and the weakly held activity are shared state: init rebuilds the ad when the
 * activity changes, a close triggers the next load, and a DESTROY update drops the ad until init
 * runs again.
 */
package com.galnelix.interstitialads;

import android.app.Activity;

import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.ProviderUpdateAction;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class ProviderAppnext extends InterstitialProviderBase {

    /**
     * Held weakly so the provider does not keep an activity from being garbage collected; it
     * starts empty so the first init always builds an ad.
     */
    private WeakReference<Activity> mActivity;
    private Interstitial mInterstitialAd;

    protected ProviderAppnext(String adType, Map<String, AdProviderDTO> provider, InterstitialAdsManager interstitialAdsManager) {
        super(adType, provider, interstitialAdsManager);
        mActivity = new WeakReference<>(null);
    }

    /**
     * Reports whether the Appnext interstitial class can be loaded by name, returning false
     * instead of failing when the SDK is absent from the classpath.
     */
    protected static boolean isProviderInstalled() {
        try {
            Class.forName("com.appnext.ads.interstitial.Interstitial");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void init(Activity activity) {
        Activity cActivity = mActivity.get();
        // Rebuilds only when the previous activity was collected, a different activity is passed,
        // or no ad object exists; otherwise the existing ad and its callbacks are reused.
        if (cActivity == null || !cActivity.equals(activity) || mInterstitialAd == null) {
            mActivity = new WeakReference<>(activity);
            String placement_id = interstitialAdsManager.getAdToAppContext().getAppnextPlacementId();

            InterstitialConfig config = new InterstitialConfig();

            config.setBackButtonCanClose(true);
            config.setAutoPlay(true);
            config.setMute(false);
            config.setCreativeType(getAdCreativeType());
            config.setOrientation("automatic");

            destroy();
            mInterstitialAd = new Interstitial(activity, placement_id, config);

            initCallbacks();
        }

        if (!isAvailable()) {
            loadNextAd();
        }
    }

    private void initCallbacks() {
        if (mInterstitialAd != null) {
            OnAdLoaded onAdLoaded = new OnAdLoaded() {
                @Override
                public void adLoaded() {
                    loadSuccess();
                }
            };

            OnAdError onAdError = new OnAdError() {
                @Override
                public void adError(String message) {
                    loadFail(message);
                }
            };

            OnAdClosed onAdClosed = new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    // Requests a fresh ad right after a close so one is ready for the next show.
                    close();
                    loadNextAd();
                }
            };

            OnAdClicked onAdClicked = new OnAdClicked() {
                @Override
                public void adClicked() {
                    click();
                }
            };

            mInterstitialAd.setOnAdClickedCallback(onAdClicked);
            mInterstitialAd.setOnAdClosedCallback(onAdClosed);
            mInterstitialAd.setOnAdErrorCallback(onAdError);
            mInterstitialAd.setOnAdLoadedCallback(onAdLoaded);
        }
    }

    private void loadNextAd() {
        if(mInterstitialAd != null) {
            mInterstitialAd.loadAd();
        }
    }

    private void destroy() {
        mInterstitialAd = null;
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable() && mInterstitialAd != null && mInterstitialAd.isAdLoaded();
    }

    @Override
    public void showAd() {
        mInterstitialAd.showAd();
    }

    @Override
    public void updateProviderSDK(ProviderUpdateAction action, Activity activity) {
        // Acts only when initializationState is nonzero; RESUME hands off to the base
        // initializeProviderSDK, DESTROY drops the ad object, and other actions are ignored.
        if (initializationState != 0) {
            switch (action) {
                case RESUME:
                    initializeProviderSDK(activity);
                    break;
                case DESTROY:
                    destroy();
                    break;
                default:
                    break;
            }
        }
    }

    // Maps the manager's ad type to an Appnext creative type
    private String getAdCreativeType() {
        // For example, ad type "image" gives "static", "video" or any other non-interstitial type
        // gives "video", and "interstitial" or a null manager gives "managed".
        if(interstitialAdsManager != null && !interstitialAdsManager.getAdType().equals("interstitial")){
            return interstitialAdsManager.getAdType().equals("image") ? "static" : "video";
        }
        return "managed";
    }
}
