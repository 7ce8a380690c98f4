// Stands in for the Appnext ad SDK, which no registry here serves; a real app ships the real SDK.
package com.appnext.ads.fullscreen;

public class RewardedConfig {

    private String orientation;

    public void setBackButtonCanClose(boolean backButtonCanClose) {
    }

    public void setMute(boolean mute) {
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setProgressType(String progressType) {
    }
}
