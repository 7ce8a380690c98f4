// Stands in for the Appnext ad SDK, which no registry here serves; a real app ships the real SDK.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String message);
}
