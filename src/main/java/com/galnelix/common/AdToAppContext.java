package com.galnelix.common;

/**
 * The app's settings that the providers read.
 */
public class AdToAppContext {

    private final String appnextPlacementId;

    public AdToAppContext(String appnextPlacementId) {
        this.appnextPlacementId = appnextPlacementId;
    }

    public String getAppnextPlacementId() {
        return appnextPlacementId;
    }
}
