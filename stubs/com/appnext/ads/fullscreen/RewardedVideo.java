// Stands in for the Appnext ad SDK, which no registry here serves; a real app ships the real SDK.
package com.appnext.ads.fullscreen;

import android.app.Activity;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends Ad {

    public final RewardedConfig config;
    private OnVideoEnded onVideoEnded;

    public RewardedVideo(Activity activity, String placementId, RewardedConfig config) {
        super(placementId);
        this.config = config;
    }

    public void setOnVideoEndedCallback(OnVideoEnded onVideoEnded) {
        this.onVideoEnded = onVideoEnded;
    }

    /** The viewer watches the video on screen to its end. */
    public void watchToEnd() {
        if (onVideoEnded != null) {
            onVideoEnded.videoEnded();
        }
    }
}
