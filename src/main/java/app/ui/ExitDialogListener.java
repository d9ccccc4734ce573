package app.ui;

import android.content.DialogInterface;

import com.app.dalvelio.MainActivity;

import helpers.ConnectionChecker;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public ExitDialogListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Action 0 moves on only when there is no checker or it is not active. Any other value
        // finishes the task's activities and then ends the process.
        switch (this.action) {
            case 0:
                ConnectionChecker connectionChecker = this.activity.connectionChecker;
                if (connectionChecker == null || !connectionChecker.check()) {
                    this.activity.onError();
                }
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                this.activity.finishAffinity();
                System.exit(0);
                return;
        }
    }
}
