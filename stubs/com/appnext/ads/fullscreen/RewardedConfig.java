// Stands in for the Appnext ad SDK, which no registry here serves; a real app ships the real SDK.
package com.appnext.ads.fullscreen;

public class RewardedConfig {

    public void setBackButtonCanClose(boolean backButtonCanClose) {
    }

    public void setMute(boolean mute) {
    }

    public void setOrientation(String orientation) {
    }

    public void setProgressType(String progressType) {
    }
}
