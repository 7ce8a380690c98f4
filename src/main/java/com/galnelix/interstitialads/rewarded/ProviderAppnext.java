/*
 * Wraps the Appnext rewarded video SDK as a rewarded ad provider for InterstitialAdsManager. init
 * builds a RewardedVideo with fixed config settings, attaches callbacks that forward video end,
 * load, error, close and click events to the base class, and starts a load. The ad object and the
 * weakly held activity are shared state: init rebuilds the ad when the activity changes, a close
 * triggers the next load, and a DESTROY update drops the ad until init runs again.
 */
package com.galnelix.interstitialads.rewarded;

import android.app.Activity;

import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.interstitialads.InterstitialAdsManager;
import com.galnelix.interstitialads.InterstitialProviderBase;
import com.appnext.ads.fullscreen.RewardedConfig;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnVideoEnded;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class ProviderAppnext extends InterstitialProviderBase {

    private WeakReference<Activity> mActivity;
    private RewardedVideo  rewarded_ad;

    public ProviderAppnext(String adType, Map<String, AdProviderDTO> provider, InterstitialAdsManager interstitialAdsManager) {
        super(adType, provider, interstitialAdsManager);
        mActivity = new WeakReference<>(null);
    }

    /**
     * Reports whether the Appnext rewarded video class can be loaded by name, returning false
     * instead of failing when the SDK is absent from the classpath.
     */
    public static boolean isProviderInstalled() {
        try {
            Class.forName("com.appnext.ads.fullscreen.RewardedVideo");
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
        if (cActivity == null || !cActivity.equals(activity) || rewarded_ad == null) {
            mActivity = new WeakReference<>(activity);
            String placement_id = interstitialAdsManager.getAdToAppContext().getAppnextPlacementId();

            RewardedConfig config = new RewardedConfig();

            config.setBackButtonCanClose(true);
            config.setMute(false);
            config.setOrientation("automatic");
            config.setProgressType("default");

            destroy();
            rewarded_ad = new RewardedVideo(activity, placement_id, config);

            initCallbacks();
        }

        // Starts a load whenever isAvailable is false, which also happens when the base class
        // reports the provider unavailable.
        if (!isAvailable()) {
            loadNextAd();
        }
    }

    private void initCallbacks() {
        if (rewarded_ad != null) {

            // The reward is granted through rewardComplete only on the video-ended event, not on
            // close.
            OnVideoEnded onVideoEnded = new OnVideoEnded() {
                @Override
                public void videoEnded() {
                    rewardComplete();
                }
            };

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

            rewarded_ad.setOnVideoEndedCallback(onVideoEnded);
            rewarded_ad.setOnAdClickedCallback(onAdClicked);
            rewarded_ad.setOnAdClosedCallback(onAdClosed);
            rewarded_ad.setOnAdErrorCallback(onAdError);
            rewarded_ad.setOnAdLoadedCallback(onAdLoaded);
        }
    }

    private void loadNextAd() {
        if(rewarded_ad != null) {
            rewarded_ad.loadAd();
        }
    }

    private void destroy() {
        rewarded_ad = null;
    }

    @Override
    public boolean isAvailable() {
        // Null after DESTROY or before init, so no ad is reported available then.
        return super.isAvailable() && rewarded_ad != null && rewarded_ad.isAdLoaded();
    }

    @Override
    public void showAd() {
        rewarded_ad.showAd();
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
}
