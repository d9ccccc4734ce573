/*
 * Shows a network error dialog for a Youtube_task. Kind 0 only posts a new kind 1 instance to the
 * activity's UI thread, so it can be started from any thread. Kind 1 builds the dialog: Retry goes
 * to ExitDialogClickListener kind 1 and Close App goes to kind 0.
 */
package com.app.dalvelio.other;

import android.app.AlertDialog;

public final class NetworkErrorRunnable implements Runnable {
    public final int kind;
    public final Youtube_task task;

    public NetworkErrorRunnable(Youtube_task youtube_task, int kind) {
        this.kind = kind;
        this.task = youtube_task;
    }

    @Override
    public final void run() {
        Youtube_task youtube_task = this.task;
        // Kind 0 re-posts itself to the UI thread; any other kind shows the dialog.
        switch (this.kind) {
            case 0:
                String title = Youtube_task.pendingTitle;
                youtube_task.getClass();
                youtube_task.runOnUiThread(new NetworkErrorRunnable(youtube_task, 1));
                return;
            default:
                String pending = Youtube_task.pendingTitle;
                youtube_task.getClass();
                // setCancelable(false) stops the back key and outside taps from closing the
                // dialog, so the user must pick one of the two buttons.
                new AlertDialog.Builder(youtube_task).setTitle("NetworK Conection Error?").setCancelable(false).setMessage("Cheack Internet Conection And try?").setIcon(2131755010).setPositiveButton("Retry", new ExitDialogClickListener(youtube_task, 1)).setNegativeButton("Close App", new ExitDialogClickListener(youtube_task, 0)).show();
        }
    }
}
