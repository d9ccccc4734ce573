/*
 * All three modes do identical work: they open Login, finish the sign-up screen with the
 * back_enter and back_exit transition, and dismiss the dialog. The mode only tells the calling
 * dialogs apart and never changes the behaviour.
 */
package app.auth.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.log_sign.Signup;

/**
 * {@link DialogInterface.OnClickListener} that navigates back to {@link Login}
 * from Signup failure dialogs. Mode mapping:
 * <ul>
 * <li>0 — server reported a failure status;</li>
 * <li>1 — response could not be parsed;</li>
 * <li>2 — request error.</li>
 * </ul>
 */
public final class SignupRedirectDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Signup activity;

    public SignupRedirectDialogListener(Signup activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                Signup activity = this.activity;
                int DEFAULT_STATE = Signup.DEFAULT_STATE;
                activity.getClass();
                // Login is started before finish so that a screen is always present, and then the
                // transition replaces the default animation.
                activity.startActivity(new Intent(activity, Login.class));
                activity.finish();
                activity.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                // Because the OK button always leaves the screen, a user cannot stay on the
                // sign-up form after these dialogs and must reopen it from Login.
                dialog.dismiss();
                return;
            case 1:
                Signup activity2 = this.activity;
                int DEFAULT_STATE2 = Signup.DEFAULT_STATE;
                activity2.getClass();
                activity2.startActivity(new Intent(activity2, Login.class));
                activity2.finish();
                activity2.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                dialog.dismiss();
                return;
            default:
                Signup activity3 = this.activity;
                int DEFAULT_STATE3 = Signup.DEFAULT_STATE;
                activity3.getClass();
                activity3.startActivity(new Intent(activity3, Login.class));
                activity3.finish();
                activity3.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                dialog.dismiss();
                return;
        }
    }
}
