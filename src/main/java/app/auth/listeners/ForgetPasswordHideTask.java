/*
 * Delayed hide step for the two recovery message panels. ForgetPasswordResponseListener posts it
 * on the activity's handler 5000 ms after sliding a panel down, and when it runs it slides that
 * panel up and marks it GONE. Mode 0 acts on firstLayout, the panel used for a success reply, and
 * any other mode acts on secondLayout, the not-found panel.
 */
package app.auth.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.ForgetPassword;

public final class ForgetPasswordHideTask implements Runnable {
    public final int mode;
    public final ForgetPassword activity;

    public ForgetPasswordHideTask(ForgetPassword activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ForgetPassword activity = this.activity;
                int DEFAULT_STATE = ForgetPassword.DEFAULT_STATE;
                activity.getClass();
                Animation slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                activity.firstLayout.startAnimation(slideUp);
                // Setting GONE right after the animation starts means the next reply sees the
                // panel as not visible and slides it down again with a fresh 5000 ms timer.
                activity.firstLayout.setVisibility(View.GONE);
                return;
            default:
                ForgetPassword activity2 = this.activity;
                int DEFAULT_STATE2 = ForgetPassword.DEFAULT_STATE;
                activity2.getClass();
                Animation slideUpSecond = AnimationUtils.loadAnimation(activity2, R.anim.slide_up);
                activity2.secondLayout.startAnimation(slideUpSecond);
                activity2.secondLayout.setVisibility(View.GONE);
                return;
        }
    }
}
