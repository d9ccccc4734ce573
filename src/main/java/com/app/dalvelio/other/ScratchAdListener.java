/*
 * Handles the end of a Unity ad shown from the Scratch screen. It reaches the activity by casting
 * host.owner to Scratch_view, so host.owner must be a Scratch_view or the casts throw
 * ClassCastException. On completion it reloads the ad and shows a non-cancelable dialog whose
 * close button runs ScratchRetryClickListener, and that listener sends the Scratch point request.
 * On failure it shows a toast and reloads.
 */
package com.app.dalvelio.other;

import com.app.dalvelio.TabOrScratchListener;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.dalvelio.R;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

// Reloads the ad and shows the reward dialog once the Scratch ad has been shown.
public final class ScratchAdListener implements IUnityAdsShowListener {

    public final TabOrScratchListener host;
    public ScratchAdListener(TabOrScratchListener host) { this.host = host; }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        ((Scratch_view) host.owner).loadAd();
        View dialogView = LayoutInflater.from((Scratch_view) host.owner).inflate(R.layout.sorry_dailog, null);
        // The dialog is not cancelable, so the only way out is the close button, and that click is
        // what sends the point award.
        AlertDialog dialog = new AlertDialog.Builder((Scratch_view) host.owner)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        TextView closeBtn = dialogView.findViewById(R.id.close_button);
        // This listener is passed along so ScratchRetryClickListener can reach host.owner through
        // host.host.
        closeBtn.setOnClickListener(new ScratchRetryClickListener(ScratchAdListener.this, dialog));
        dialog.show();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        Toast.makeText((Scratch_view) host.owner, "Fail To Load Add..", Toast.LENGTH_LONG).show();
        ((Scratch_view) host.owner).loadAd();
    }
}
