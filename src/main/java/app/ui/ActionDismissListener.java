package app.ui;

import android.content.DialogInterface;

public final class ActionDismissListener implements DialogInterface.OnClickListener {
    public final int action;
    public ActionDismissListener(int action) { this.action = action; }
    /**
     * Every action value, including unknown ones, only dismisses the dialog, so the numbered cases
     * behave the same.
     */
    @Override
    public final void onClick(DialogInterface dialog, int id) {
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
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
