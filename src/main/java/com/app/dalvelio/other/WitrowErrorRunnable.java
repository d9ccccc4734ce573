/*
 * Shows Witrow_View's network error dialog. Mode 0 reposts itself as mode 1 through runOnUiThread,
 * so it can be started from any thread. Mode 1 builds and shows a non-cancelable dialog whose
 * Retry and Close App buttons use WitrowDialogClickListener modes 1 and 0.
 */
package com.app.dalvelio.other;

import android.app.AlertDialog;

// Shows the network error dialog on the UI thread.
public final class WitrowErrorRunnable implements Runnable {
    public final int mode;
    public final Witrow_View view;
    public WitrowErrorRunnable(Witrow_View view, int mode) { this.mode = mode; this.view = view; }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            {
                // runOnUiThread runs the mode-1 instance at once when already on the UI thread and
                // posts it otherwise.
                view.runOnUiThread(new WitrowErrorRunnable(view, 1));
                break;
            }

            default:
            {
                // Not cancelable, so the dialog closes only through one of its two buttons.
                new AlertDialog.Builder(view)
                        .setTitle("NetworK Conection Error?")
                        .setCancelable(false)
                        .setMessage("Cheack Internet Conection And try?")
                        .setIcon(2131755010)
                        .setPositiveButton("Retry", new WitrowDialogClickListener(view, 1))
                        .setNegativeButton("Close App", new WitrowDialogClickListener(view, 0))
                        .show();
                break;
            }

        }
    }
}
