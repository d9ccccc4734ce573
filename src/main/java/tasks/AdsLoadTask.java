package tasks;

import com.unity3d.ads.UnityAds;

/**
 * Retries the ad loads 2 s after a screen found the ads SDK not yet initialised; the tag tells which
 * screen posted it (2 = quiz, 3 = scratch card, 5 = home).
 */
public final class AdsLoadTask implements Runnable {
    public final int tag;

    public AdsLoadTask(int tag) {
        this.tag = tag;
    }

    @Override
    public void run() {
        UnityAds.load("Interstitial_Android");
        UnityAds.load("Rewarded_Android");
    }
}
