/*
 * Every mode runs the same steps: it opens Login, finishes the sign-up screen, plays back_enter
 * and back_exit, and then dismisses the dialog. The mode only records which dialog created the
 * listener.
 */
package app.auth.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.log_sign.Signup;

/**
 * {@link DialogInterface.OnClickListener} that navigates to {@link Login}
 * when the button of a signup error dialog is clicked.
 * <ul>
 * <li>Mode 0 — response could not be parsed;</li>
 * <li>Other modes — request error.</li>
 * </ul>
 */
public final class SignupDialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Signup activity;

    public SignupDialogDismissListener(Signup activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                Signup activity = this.activity;
                activity.startActivity(new Intent(activity, Login.class));
                activity.finish();
                // The transition call comes right after finish so that it replaces the default
                // exit animation.
                activity.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                // Dismissing the dialog explicitly keeps its window from outliving the finished
                // activity.
                dialog.dismiss();
                return;
            default:
                Signup activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, Login.class));
                activity2.finish();
                activity2.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                dialog.dismiss();
                return;
        }
    }
}
