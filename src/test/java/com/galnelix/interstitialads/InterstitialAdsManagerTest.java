package com.galnelix.interstitialads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.Ad;
import com.galnelix.common.AdToAppContext;
import com.galnelix.common.ProviderUpdateAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsManagerTest {

    /**
     * Whole-list comparisons mean an extra, missing or reordered event fails a test.
     */
    private final List<String> heard = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The empty provider map goes unused by the assertions; an empty placement id makes the stub's
     * loadAd report an error instead of loading.
     */
    private InterstitialAdsManager manager(String placementId, String adType) {
        return new InterstitialAdsManager(new AdToAppContext(placementId), adType, Collections.emptyMap(),
                new InterstitialAdsManager.Listener() {
                    public void onAdLoaded() { heard.add("loaded"); }
                    public void onAdFailed(String message) { heard.add("failed: " + message); }
                    public void onAdClicked() { heard.add("clicked"); }
                    public void onAdClosed() { heard.add("closed"); }
                    public void onRewardEarned() { heard.add("reward"); }
                });
    }

    @Test
    public void interstitialLoadsOnceWithTheCreativeTypeOfItsAdType() {
        // Each pair holds the ad type given to the manager and the creative type expected on the
        // shown ad's config.
        String[][] types = {{"interstitial", "managed"}, {"image", "static"}, {"video", "video"}};
        for (String[] type : types) {
            // The list is shared by the loop, so it is cleared for each type.
            heard.clear();
            InterstitialAdsManager manager = manager("placement", type[0]);
            manager.initializeProviderSDK(activity);
            // The second start must not load again: only one "loaded" may be heard.
            manager.initializeProviderSDK(activity);
            assertEquals(List.of("loaded"), heard);
            assertTrue(manager.showAd());
            assertEquals(type[1], ((Interstitial) Ad.onScreen).config.getCreativeType());
        }
    }

    @Test
    public void shownAdReportsClickAndCloseThenLoadsTheNext() {
        InterstitialAdsManager manager = manager("placement", "interstitial");
        manager.initializeProviderSDK(activity);
        assertTrue(manager.showAd());
        // Showing clears the stub's loaded flag, so no ad is available until the next load.
        assertFalse(manager.isAvailable());
        Ad.onScreen.click();
        Ad.onScreen.close();
        // The last "loaded" follows the close, which loads the next ad.
        assertEquals(List.of("loaded", "clicked", "closed", "loaded"), heard);
        assertTrue(manager.isAvailable());
    }

    @Test
    public void failedLoadIsHeardAndNothingShows() {
        // An empty placement id makes the stub call adError with "No placement id" and never mark
        // the ad loaded.
        InterstitialAdsManager manager = manager("", "interstitial");
        manager.initializeProviderSDK(activity);
        assertEquals(List.of("failed: No placement id"), heard);
        assertFalse(manager.isAvailable());
        assertFalse(manager.showAd());
    }

    @Test
    public void lifecycleActionsAreIgnoredBeforeStartThenDestroyAndResume() {
        InterstitialAdsManager manager = manager("placement", "interstitial");
        // A resume before start loads nothing and leaves the manager unavailable.
        manager.updateProviderSDK(ProviderUpdateAction.RESUME, activity);
        assertFalse(manager.isAvailable());
        manager.initializeProviderSDK(activity);
        manager.updateProviderSDK(ProviderUpdateAction.RESUME, activity);
        assertEquals(List.of("loaded"), heard);

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // A resume with a different activity loads again, where one with the same activity did
        // not.
        manager.updateProviderSDK(ProviderUpdateAction.RESUME, other);
        assertEquals(List.of("loaded", "loaded"), heard);
        manager.updateProviderSDK(ProviderUpdateAction.DESTROY, other);
        assertFalse(manager.isAvailable());
        manager.updateProviderSDK(ProviderUpdateAction.RESUME, other);
        assertTrue(manager.isAvailable());
    }

    @Test
    public void rewardedVideoRewardsOnlyAViewerWhoWatchesToTheEnd() {
        InterstitialAdsManager manager = manager("placement", "rewarded");
        manager.initializeProviderSDK(activity);
        assertTrue(manager.showAd());
        assertEquals("automatic", ((RewardedVideo) Ad.onScreen).config.getOrientation());
        ((RewardedVideo) Ad.onScreen).watchToEnd();
        Ad.onScreen.close();
        assertTrue(manager.showAd());
        Ad.onScreen.close();
        // The second show is closed without a full watch, so "reward" is heard once while each
        // close is followed by a new "loaded".
        assertEquals(List.of("loaded", "reward", "closed", "loaded", "closed", "loaded"), heard);
        assertTrue(manager.isAvailable());
    }
}
