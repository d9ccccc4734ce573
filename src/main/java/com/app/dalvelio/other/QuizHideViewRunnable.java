/*
 * Hides one of the Quiz screen's two panels with the slide_out_left animation. Mode 0 hides
 * leftPanel, and any other mode hides rightPanel.
 */
package com.app.dalvelio.other;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.dalvelio.R;

// Slides out and hides one of the two Quiz popups, chosen by mode.
public final class QuizHideViewRunnable implements Runnable {
    public final int mode;
    public final Quiz quiz;
    public QuizHideViewRunnable(Quiz quiz, int mode) { this.mode = mode; this.quiz = quiz; }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            {
                Animation slideOut = AnimationUtils.loadAnimation(quiz, R.anim.slide_out_left);
                quiz.leftPanel.startAnimation(slideOut);
                // Visibility is set right after the animation is started, in the same call.
                quiz.leftPanel.setVisibility(View.GONE);
                break;
            }

            default:
            {
                // Loads slide_out_left as well, despite the variable name; only the target panel
                // differs from mode 0.
                Animation animFade = AnimationUtils.loadAnimation(quiz, R.anim.slide_out_left);
                quiz.rightPanel.startAnimation(animFade);
                quiz.rightPanel.setVisibility(View.GONE);
                break;
            }
        }
    }
}
