// Stands in for the Unity Ads SDK (com.unity3d.ads), which is not served: only the calls the app makes.
// It plays no ad: show() reports the show's start and then its completion to the listener, so the
// app's reward code runs.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    public enum UnityAdsShowError { NOT_READY }

    /** For tests only: the state the next show reports (COMPLETED unless a test sets SKIPPED); that show resets it. */
    public static UnityAdsShowCompletionState showResult = UnityAdsShowCompletionState.COMPLETED;

    private static boolean initialized;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId) {
    }

    /**
     * Both callbacks run before show returns, and onUnityAdsShowFailure is never called, whereas
     * the Unity Ads SDK shows an ad and reports on it later.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        UnityAdsShowCompletionState state = showResult;
        showResult = UnityAdsShowCompletionState.COMPLETED;
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, state);
    }
}
