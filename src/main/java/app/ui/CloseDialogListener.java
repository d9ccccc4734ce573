package app.ui;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public CloseDialogListener(int action) {
        this.action = action;
    }
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Every action value, known or not, only dismisses the dialog.
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
