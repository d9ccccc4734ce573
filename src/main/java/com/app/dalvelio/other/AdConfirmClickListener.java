/*
 * Handles the confirm button of an ad prompt. It closes the prompt and the quiz's result dialog,
 * then queues an ApiPostRequest through Volley with the stored user id. A QuizResponseListener on
 * the quiz handles both the success and the error reply.
 */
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
        parent.host.quiz.resultDialog.dismiss();
        Quiz quiz = parent.host.quiz;
        // When no user id has been saved, the request is sent with an empty string.
        String userId =  quiz.getSharedPreferences("my_prefs", 0).getString("user_id", "");
        com.android.volley.Request request = new ApiPostRequest(new QuizResponseListener(quiz),new QuizResponseListener(quiz),userId);
        com.android.volley.toolbox.Volley.newRequestQueue(quiz).add(request);
        request.setShouldCache(false);
    }
}
