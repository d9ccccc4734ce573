/*
 * Handles the two buttons of the network error dialog built by WitrowErrorRunnable. Mode 0 removes
 * the task and sends the user to the home screen. Any other mode rechecks the connection and calls
 * onError again if it is still down.
 */
package com.app.dalvelio.other;

import android.content.DialogInterface;
import android.content.Intent;

// Buttons of the network error dialog: close the app or retry.
public final class WitrowDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Witrow_View witrowView;

    public WitrowDialogClickListener(Witrow_View host, int mode) {
        this.mode = mode;
        this.witrowView = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
            {
                dialog.dismiss();
                // The task is removed first, and the HOME intent with FLAG_ACTIVITY_NEW_TASK then
                // brings up the launcher.
                witrowView.finishAndRemoveTask();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                witrowView.startActivity(intent);
                break;
            }

            default:
            {
                // When the check passes, the dialog just closes and nothing is retried here.
                if (!witrowView.connectionChecker.check()) {
                    witrowView.onError();
                }
                dialog.dismiss();
                break;
            }

        }
    }
}
