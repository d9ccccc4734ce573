/*
 * Handles the close button of the Scratch reward dialog. It dismisses the dialog, reads the saved
 * user_id and queues the Scratch point-award ApiPostRequest on a new Volley queue.
 */
package com.app.dalvelio.other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public final class ScratchRetryClickListener implements View.OnClickListener {
    public final ScratchAdListener host;
    public final AlertDialog dialog;

    public ScratchRetryClickListener(ScratchAdListener host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        Scratch_view scratchView = (Scratch_view) host.host.owner;
        SharedPreferences sharedPreferences = scratchView.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        // Falls back to an empty id when none is saved, and the request is sent anyway.
        String userId = sharedPreferences.getString("user_id", "");

        // This constructor selects variant 1, so the request carries the user id with the fixed
        // Scratch column names.
        com.android.volley.Request request = new ApiPostRequest(new ScratchResponseListener(scratchView), new ScratchResponseListener(scratchView), userId);

        com.android.volley.toolbox.Volley.newRequestQueue(scratchView).add(request);
        request.setShouldCache(false);
    }
}
