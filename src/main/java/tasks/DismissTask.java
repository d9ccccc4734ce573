/*
 * When run, it moves the user from the sign-up screen to Login: it starts Login, then finishes
 * Signup so that Back cannot return to it.
 */
package tasks;

import android.content.Intent;

import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.log_sign.Signup;

/** Runs after the sign-up success dialog has been shown for a while (tag 3, its only user): the new account goes on to Login. */
public final class DismissTask implements Runnable {
    public final Object owner;

    public DismissTask(Object owner, int tag) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Signup activity = (Signup) owner;
        activity.startActivity(new Intent(activity, Login.class));
        activity.finish();
        // Called after finish so this animation pair replaces the default transition for the
        // closing screen.
        activity.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }
}
