/*
 * Wraps a dialog in a DialogFragment. onCreateDialog returns the anim_duration dialog when it is
 * set; otherwise it lazily builds one empty AlertDialog and reuses it. Cancels are forwarded to an
 * optional listener.
 */
package app.withdraw.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public final class AlertDialogFragment extends DialogFragment {
    public Dialog anim_duration;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    public AlertDialogFragment() {}

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (anim_duration == null) {
            // Only the fallback path turns off dialog mode for this fragment.
            setShowsDialog(false);
            if (alertDialog == null) {
                Activity ctx = getActivity();
                // Throws if the fragment is not attached to an activity.
                Preconditions.checkNotNull(ctx);
                alertDialog = new AlertDialog.Builder(ctx).create();
            }
            return this.alertDialog;
        }
        return this.anim_duration;
    }

    public AlertDialogFragment(int unused) {}
}
