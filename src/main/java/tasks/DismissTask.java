package tasks;

import android.content.Intent;

import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.log_sign.Signup;

/** Runs after a success dialog has been shown for a while: 3 = a new account goes on to Login. */
public final class DismissTask implements Runnable {
    public final Object owner;
    public final int tag;

    public DismissTask(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        Signup activity = (Signup) owner;
        activity.startActivity(new Intent(activity, Login.class));
        activity.finish();
        activity.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }
}
