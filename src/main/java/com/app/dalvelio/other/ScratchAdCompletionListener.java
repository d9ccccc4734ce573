/*
 * Keeps a Scratch ad loaded by calling scratchView.loadAd when a show completes with state
 * COMPLETED or when it fails. Click and start events are ignored.
 */
package com.app.dalvelio.other;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class ScratchAdCompletionListener implements IUnityAdsShowListener {
    public final Scratch_view scratchView;

    public ScratchAdCompletionListener(Scratch_view scratchView) {
        this.scratchView = scratchView;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // A completion in any other state, such as a skipped ad, does not trigger a reload here.
        if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
            scratchView.loadAd();
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        scratchView.loadAd();
    }
}
