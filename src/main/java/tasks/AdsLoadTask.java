/*
 * Asks the ads SDK to load the interstitial placement and then the rewarded one each time it runs.
 * The constructor stores nothing, so every tag produces the same two calls.
 */
package tasks;

import com.unity3d.ads.UnityAds;

/**
 * Retries the ad loads 2 s after a screen found the ads SDK not yet initialised. The tag names the screen
 * that posted it (2 = quiz, 3 = scratch card, 5 = home); each retries the same two placements.
 */
public final class AdsLoadTask implements Runnable {
    public AdsLoadTask(int tag) {
    }

    @Override
    public void run() {
        UnityAds.load("Interstitial_Android");
        UnityAds.load("Rewarded_Android");
    }
}
