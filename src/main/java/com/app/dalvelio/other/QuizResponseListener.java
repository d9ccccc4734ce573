/*
 * Reports the outcome of a quiz points request on the Quiz screen. A success status shows the
 * success dialog, any other status shows the failure dialog, unparseable JSON shows a parsing
 * toast, and a network failure shows an API error toast. One instance can act as both listener and
 * error listener.
 */
package com.app.dalvelio.other;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuizResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final Quiz quiz;

    public QuizResponseListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onResponse(String response) {
        String resp = (String) response;
        try {
            // A reply with no status field throws JSONException and ends in the catch block.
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
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is not examined; every network failure gets the same toast.
        Toast.makeText(quiz, "Error in API call", Toast.LENGTH_SHORT).show();
    }
}
