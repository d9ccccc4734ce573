package com.app.dalvelio.other;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Kind 0 handles Close App. Any other kind handles Retry.
 */
public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Youtube_task task;

    public ExitDialogClickListener(Youtube_task youtube_task, int kind) {
        this.kind = kind;
        this.task = youtube_task;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Youtube_task youtube_task = this.task;
        switch (this.kind) {
            case 0:
                // Close the task and go back to the home screen.
                dialogInterface.dismiss();
                // The task is finished and removed before the home intent starts, so nothing of
                // the app stays in front.
                youtube_task.finishAndRemoveTask();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(268435456);
                youtube_task.startActivity(intent);
                return;
            default:
                String title = Youtube_task.pendingTitle;
                // If still offline, onConnectionLost runs before this dialog is dismissed, so the user is
                // sent down the error path again.
                if (!youtube_task.connectionChecker.check()) {
                    youtube_task.onConnectionLost();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
