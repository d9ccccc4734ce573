/*
 * Handles the outcome of Unity Ads shows started from a HomeFragment. A fully watched ad reloads
 * the placements and then credits the daily check through HomeFragment.submitDailyTask. Any other
 * completion state shows the alert layout in a dialog, which is handed to a DialogDismissTask that
 * runs 2000 ms later. A failed show only reloads ads. Start and click events are ignored.
 */
package app.dalvelio.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.app.dalvelio.R;

import app.dispatch.DialogDismissTask;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class AdShowListener implements IUnityAdsShowListener {
    public final HomeFragment home;

    // constructor
    public AdShowListener(HomeFragment homeFragment) {
        this.home = homeFragment;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    // ad show click listener
    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    // ad show complete listener
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

        // Only the COMPLETED state earns the reward, so a skipped ad never reaches
        // submitDailyTask.
        if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)){

            HomeFragment homeFragment = home;
            homeFragment.loadAds();

            HomeFragment.submitDailyTask(homeFragment, "Daily_cheack_Task_Point", "Daily_cheack_Task");

        } else {

            // dialog alert
            View view = LayoutInflater.from(home.requireActivity()).inflate(R.layout.dialog_alert, null);
            AlertDialog dialog = new AlertDialog.Builder(home.requireActivity())
                    .setView(view)
                    .setCancelable(true)
                    .create();

            // The dialog is shown before the DialogDismissTask is posted, so the task always has
            // an open dialog to act on.
            dialog.show();
            // dismiss alert
            new Handler().postDelayed(new DialogDismissTask(home, 20, dialog), 2000);

        }

    }

    // ad show failure listener
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // A failed show still reloads both placements, so the next show request starts from a
        // fresh load.
        home.loadAds();
    }


}
