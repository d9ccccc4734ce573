/*
 * Deferred UI step for the login screen, built with a mode and run later as a Runnable. The mode
 * picks which of the activity's error panels is faded out, and mode 0 also leaves the screen.
 */
package app.auth.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.Login;

/**
 * Animation/navigation tasks for {@link Login}.
 * <ul>
 * <li>Mode 0 — hide the emailErrorLayout view, start {@link MainActivity}, finish;</li>
 * <li>Other modes — hide the passwordErrorLayout view.</li>
 * </ul>
 */
public final class LoginAnimationTask implements Runnable {
    public final int mode;
    public final Login activity;

    public LoginAnimationTask(Login activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Login activity = this.activity;
                int DEFAULT_STATE = Login.DEFAULT_STATE;
                activity.getClass();

                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                activity.emailErrorLayout.startAnimation(animation);
                activity.emailErrorLayout.setVisibility(View.GONE);

                // MainActivity starts, then Login is finished so that Back does not return to it,
                // and then fade_in and hold are applied. overridePendingTransition has to follow
                // startActivity or finish to take effect.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
                return;
            default:
                Login activity2 = this.activity;
                int DEFAULT_STATE2 = Login.DEFAULT_STATE;
                activity2.getClass();

                Animation animation2 = AnimationUtils.loadAnimation(activity2, R.anim.fade_out);
                activity2.passwordErrorLayout.startAnimation(animation2);
                // There is no navigation in this branch, so the user stays on the login screen and
                // can try again.
                activity2.passwordErrorLayout.setVisibility(View.GONE);
                return;
        }
    }
}
