package com.app.dalvelio.other;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuizResponseListener implements j1.k, j1.j {
    public final Quiz quiz;

    public QuizResponseListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void f(Object response) {
        String resp = (String) response;
        try {
            if (new JSONObject(resp).getString("status").equals("success")) {
                quiz.showSuccessDialog();
                quiz.successText.setText("Point Add..");
            } else {
                quiz.showFailureDialog();
                quiz.failureText.setText("Something wrong...");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(quiz, "Parsing error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void g(j1.l_2 error) {
        Toast.makeText(quiz, "Error in API call", Toast.LENGTH_SHORT).show();
    }
}
