/*
 * Deferred steps for the sign-up screen, run from the activity's handler. Mode 0 slides the email
 * panel up and hides it, then posts mode 1 one second later. Mode 1 opens Login and finishes
 * Signup, and any other mode slides up and hides the password panel. SignupResponseListener posts
 * mode 0 after a success reply and mode 2 after a failure reply.
 */
package app.auth.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.log_sign.Signup;

public final class SignupAnimationTask implements Runnable {
    public final int mode;
    public final Signup activity;

    public SignupAnimationTask(Signup activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Signup activity = this.activity;
        switch (this.mode) {
            case 0:
                int DEFAULT_STATE = Signup.DEFAULT_STATE;
                activity.getClass();
                Animation slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                activity.emailLayout.startAnimation(slideUp);
                activity.emailLayout.setVisibility(View.GONE);
                // Chaining through the same handler gives the slide_up animation 1000 ms to play
                // before the screen is replaced.
                activity.handler.postDelayed(new SignupAnimationTask(activity, 1), 1000);
                return;
            case 1:
                activity.startActivity(new Intent(activity, Login.class));
                activity.finish();
                activity.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                return;
            default:
                int DEFAULT_STATE2 = Signup.DEFAULT_STATE;
                activity.getClass();
                Animation slideUpSecond = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                activity.passwordLayout.startAnimation(slideUpSecond);
                activity.passwordLayout.setVisibility(View.GONE);
                return;
        }
    }
}
