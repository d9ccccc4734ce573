package app.dalvelio.ui;

import com.app.dalvelio.R;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

// Unity ad callbacks for the bonus ad.
public final class BonusAdListener implements IUnityAdsShowListener {
    public final HomeFragment fragment;

    public BonusAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUnityAdsShowClick(String str) {
    }

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Ads are reloaded for every completion state; the bonus task is submitted only when the ad
        // played to the end.
        HomeFragment homeFragment = this.fragment;
        homeFragment.loadAds();
        if (unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            HomeFragment.submitDailyTask(homeFragment, "Bonus_Ads_Task_Point", "Bonus_Ads_Task");
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
        HomeFragment homeFragment = this.fragment;
        homeFragment.showNoticeBar();
        homeFragment.noticeText.setText(R.string.ad_not_loaded);
        homeFragment.loadAds();
    }

    @Override
    public final void onUnityAdsShowStart(String str) {
    }
}
