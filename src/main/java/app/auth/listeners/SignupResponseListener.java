/*
 * Handles replies and errors for both sign-up requests, and the mode picks one of two
 * presentations. In onResponse, mode 0 parses the JSON and shows a dialog. On success the dialog
 * cannot be cancelled and DismissTask mode 3 is posted one second later. On failure the dialog
 * shows the server message, with an OK button that returns to Login. Every other mode reads the
 * same fields but reports inline, sliding emailLayout or passwordLayout down and posting
 * SignupAnimationTask to hide it again. In onErrorResponse, mode 1 shows the failure dialog and
 * the other modes show the localized dialog.
 */
package app.auth.listeners;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.auth.listeners.SignupRedirectDialogListener;

import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.Signup;

import tasks.DismissTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignupResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final int mode;
    public final Signup activity;

    public SignupResponseListener(Signup activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Signup activity = this.activity;
        // Any mode other than 0 takes the inline branch, so the referral path's mode 2 lands
        // there.
        int mode = this.mode;
        final String jsonResponse = (String) response;
        switch (mode) {
            case 0:
                int DEFAULT_STATE = Signup.DEFAULT_STATE;
                activity.getClass();

                try {
                    JSONObject obj = new JSONObject(jsonResponse);
                    String status = obj.getString("status");
                    // message is required even on success. A reply without it jumps to the catch
                    // and shows the parse-error dialog.
                    String message = obj.getString("message");
                    if (status.equals("success")) {
                        new AlertDialog.Builder(activity)
                                .setTitle(R.string.success)
                                .setMessage(R.string.success_message)
                                .setCancelable(false)
                                .setIcon(R.drawable.ic_done)
                                .show();
                        // A fresh main-looper Handler runs DismissTask mode 3 after 1000 ms, while
                        // the success dialog stays on screen because it cannot be cancelled.
                        new Handler(Looper.getMainLooper()).postDelayed(new DismissTask(activity, 3), 1000);
                    } else {
                        new AlertDialog.Builder(activity)
                                .setTitle(R.string.sign_up_failed)
                                .setMessage(message)
                                .setIcon(R.drawable.ic_done)
                                .setPositiveButton(R.string.ok, new SignupRedirectDialogListener(activity, 0))
                                .show();
                    }
                } catch (JSONException e) {
                    // Unparseable JSON, or a missing status or message, ends here with a
                    // non-cancellable dialog. Its OK button returns to Login through
                    // SignupRedirectDialogListener mode 1.
                    e.printStackTrace();
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.sign_up_failed)
                            .setMessage(R.string.error_message)
                            .setCancelable(false)
                            .setIcon(R.drawable.ic_done)
                            .setPositiveButton(R.string.ok, new SignupRedirectDialogListener(activity, 1))
                            .show();
                }
                return;
            default:
                int DEFAULT_STATE2 = Signup.DEFAULT_STATE;
                activity.getClass();

                try {
                    JSONObject obj2 = new JSONObject(jsonResponse);
                    String statusVal = obj2.getString("status");
                    String messageVal = obj2.getString("message");
                    boolean successResponse = statusVal.equals("success");

                    Handler handler = activity.handler;
                    if (successResponse) {
                        // Only a reply that finds the panel hidden starts the slide and the 2000
                        // ms SignupAnimationTask mode 0. That task later hides the panel and, one
                        // second after that, opens Login.
                        if (activity.emailLayout.getVisibility() != View.VISIBLE) {
                            activity.emailLayout.setVisibility(View.VISIBLE);
                            Animation slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
                            activity.emailLayout.startAnimation(slideDown);
                            handler.postDelayed(new SignupAnimationTask(activity, 0), 2000);
                        }
                        activity.nameError.setText(R.string.invalid_response);
                    } else {
                        if (activity.passwordLayout.getVisibility() != View.VISIBLE) {
                            activity.passwordLayout.setVisibility(View.VISIBLE);
                            Animation slideDownSecond = AnimationUtils.loadAnimation(activity,
                                    R.anim.slide_down);
                            activity.passwordLayout.startAnimation(slideDownSecond);
                            // The failure panel hides after 3000 ms through SignupAnimationTask
                            // mode 2, and the user stays on the form to correct it.
                            handler.postDelayed(new SignupAnimationTask(activity, 2), 3000);
                        }

                        // The substring checks run top to bottom and the first match sets
                        // mobileError, so "Error" is tested before the referral text. A message
                        // containing none of these texts leaves mobileError unchanged, although
                        // the panel still slides down.
                        if (messageVal.contains("This device already has an account.")) {
                            activity.mobileError.setText(R.string.already_signup);
                        } else if (messageVal.contains("Both email and phone number are already registered.")) {
                            activity.mobileError.setText(R.string.error_email_mobile);
                        } else if (messageVal.contains("Email is already registered.")) {
                            activity.mobileError.setText(R.string.error_email);
                        } else if (messageVal.contains("Phone number is already registered.")) {
                            activity.mobileError.setText(R.string.mobile_error);
                        } else if (messageVal.contains("Error")) {
                            activity.mobileError.setText(R.string.invalid_response1);
                        } else if (messageVal.contains("Invalid referral number.")) {
                            activity.mobileError.setText(R.string.invalid_response2);
                        }
                    }
                } catch (JSONException e3) {
                    // A parse failure on this path shows a dialog whose OK button returns to Login
                    // through SignupDialogDismissListener mode 0.
                    e3.printStackTrace();
                    new AlertDialog.Builder(activity)
                            .setTitle("\u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09df\u09c7\u099b\u09c7 \u0964")
                            .setMessage("\u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3\u09c7\u09b0 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8 \u0964")
                            .setIcon(R.drawable.ic_done)
                            .setPositiveButton("Oky", new SignupDialogDismissListener(activity, 0))
                            .show();
                }
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Signup activity = this.activity;
        switch (this.mode) {
            case 1:
                int DEFAULT_STATE = Signup.DEFAULT_STATE;
                activity.getClass();
                // The error is logged under the API_Error tag before the dialog appears. The
                // dialog's OK button returns to Login through SignupRedirectDialogListener mode 2.
                error.printStackTrace();
                Log.e("API_Error", error.toString());
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.sign_up_failed)
                        .setMessage(R.string.error_message)
                        .setIcon(R.drawable.ic_done)
                        .setPositiveButton(R.string.ok, new SignupRedirectDialogListener(activity, 2))
                        .show();
                return;
            default:
                Signup activity2 = this.activity;
                int DEFAULT_STATE2 = Signup.DEFAULT_STATE;
                activity2.getClass();

                // Other modes skip logging and show the same localized dialog as the parse-failure
                // case, with SignupDialogDismissListener mode 1 returning to Login.
                new AlertDialog.Builder(activity2)
                        .setTitle("\u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09df\u09c7\u099b\u09c7 \u0964")
                        .setMessage("\u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3\u09c7\u09b0 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8 \u0964")
                        .setIcon(R.drawable.ic_done)
                        .setPositiveButton("Oky", new SignupDialogDismissListener(activity2, 1))
                        .show();
                return;
        }
    }
}
