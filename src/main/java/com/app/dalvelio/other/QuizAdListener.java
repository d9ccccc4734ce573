/*
 * Reacts to the end of a Unity ad shown from the Quiz screen, reaching the activity through the
 * host's quiz field. On completion it reloads the next ad and opens a non-cancelable dialog whose
 * close button is handled by AdConfirmClickListener. On failure it shows a toast and reloads.
 */
package com.app.dalvelio.other;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.dalvelio.R;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

// Reloads the ad and shows the reward dialog once the Quiz ad has been shown.
public final class QuizAdListener implements IUnityAdsShowListener {

    public final QuizNavClickListener host;
    public QuizAdListener(QuizNavClickListener host) { this.host = host; }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // The reload runs for every completion state, so the next ad is requested whether or not
        // the user watched to the end.
        host.quiz.loadAd();
        View dialogView = LayoutInflater.from(host.quiz).inflate(R.layout.sorry_dailog, null);
        // Not cancelable, so the dialog closes only through its close button and that button's
        // listener.
        AlertDialog dialog = new AlertDialog.Builder(host.quiz)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        // The click listener gets this listener and the dialog, which gives it the dialog to
        // dismiss and a path back to the host.
        TextView closeBtn = dialogView.findViewById(R.id.close_button);
        closeBtn.setOnClickListener(new AdConfirmClickListener(QuizAdListener.this, dialog));
        dialog.show();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        Toast.makeText(host.quiz, "Fail To Load Add..", Toast.LENGTH_LONG).show();
        host.quiz.loadAd();
    }
}
