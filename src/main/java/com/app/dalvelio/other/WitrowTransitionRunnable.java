/*
 * Runs Witrow_View's popup animations. Mode 0 animates out and hides firstPopup, then schedules
 * mode 1 after 2000 ms on containerView. Mode 1 opens MainActivity with a fade. Any other mode
 * animates out and hides secondPopup.
 */
package com.app.dalvelio.other;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;

// UI stage transition helper for WitrowTransitionRunnable.
public final class WitrowTransitionRunnable implements Runnable {

    public final int mode;
    public final Witrow_View view;
    public WitrowTransitionRunnable(Witrow_View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            {
                Animation animationOut = AnimationUtils.loadAnimation(view, R.anim.witrow_transition);
                view.firstPopup.startAnimation(animationOut);
                view.firstPopup.setVisibility(View.GONE);
                // The 2000 ms delay puts time between hiding the popup and switching screens, and
                // posting on containerView runs mode 1 on the UI thread.
                view.containerView.postDelayed(new WitrowTransitionRunnable(view, 1), 2000);
                break;
            }

            case 1:
            {
                Intent intent = new Intent(view, MainActivity.class);
                view.startActivity(intent);
                // Called right after startActivity so the fade applies to this transition.
                view.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            }

            default:
            {
                Animation animationMain = AnimationUtils.loadAnimation(view, R.anim.witrow_transition);
                view.secondPopup.startAnimation(animationMain);
                // Unlike mode 0, hiding secondPopup schedules nothing further.
                view.secondPopup.setVisibility(View.GONE);

                break;
            }

        }
    }
}
