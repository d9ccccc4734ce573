package com.app.dalvelio.other;

import android.app.AlertDialog;
import android.view.View;

public final class AdConfirmClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final QuizAdListener parent;

    public AdConfirmClickListener(QuizAdListener parent, AlertDialog alertDialog) {
        this.parent = parent;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        QuizAdListener parent = this.parent;
        parent.host.quiz.finishDialog.dismiss();
        Quiz quiz = parent.host.quiz;
        String userId =  quiz.getSharedPreferences("my_prefs", 0).getString("user_id", "");
        j1.i_2 request = new ApiPostRequest(new QuizResponseListener(quiz),new QuizResponseListener(quiz),userId);
        android.support.v4.media.session.a_2.u(quiz).a(request);
        request.B = false;
    }
}
