/*
 * Handles clicks on the quiz screen's navigation buttons. Action 0 acts like the back key, and any
 * other action shows the rewarded UnityAds ad at the quiz's placement, with a QuizAdListener for
 * its callbacks.
 */
package com.app.dalvelio.other;

import android.view.View;

import com.unity3d.ads.UnityAds;

public final class QuizNavClickListener implements View.OnClickListener {
    public final Quiz quiz;
    public final int action;

    public QuizNavClickListener(Quiz quiz, int action) {
        this.action = action;
        this.quiz = quiz;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                quiz.onBackPressed();
                break;
            default: {
                UnityAds.show(quiz, quiz.rewardedPlacement,new QuizAdListener(this));
            }
        }
    }
}
