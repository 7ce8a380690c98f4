// Stands in for the Appnext ad SDK, which no registry here serves; a real app ships the real SDK.
package com.appnext.core;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * What both ads share. The stand-in has no screen: a shown ad stays in {@link #onScreen}, and what
 * a viewer does with it are plain calls on it.
 */
public abstract class Ad {

    public static Ad onScreen;

    private final String placementId;
    private boolean loaded;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdClosed onAdClosed;
    private OnAdClicked onAdClicked;

    protected Ad(String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
        this.onAdClicked = onAdClicked;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            if (onAdError != null) {
                onAdError.adError("No placement id");
            }
            return;
        }
        loaded = true;
        if (onAdLoaded != null) {
            onAdLoaded.adLoaded();
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (loaded) {
            loaded = false;
            onScreen = this;
        }
    }

    /** The viewer clicks the ad on screen. */
    public void click() {
        if (onAdClicked != null) {
            onAdClicked.adClicked();
        }
    }

    /** The viewer closes the ad on screen. */
    public void close() {
        onScreen = null;
        if (onAdClosed != null) {
            onAdClosed.onAdClosed();
        }
    }
}
