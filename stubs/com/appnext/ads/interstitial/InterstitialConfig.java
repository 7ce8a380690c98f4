// Stands in for the Appnext ad SDK, which no registry here serves; a real app ships the real SDK.
package com.appnext.ads.interstitial;

public class InterstitialConfig {

    private String creativeType;

    public void setBackButtonCanClose(boolean backButtonCanClose) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setMute(boolean mute) {
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public void setOrientation(String orientation) {
    }
}
