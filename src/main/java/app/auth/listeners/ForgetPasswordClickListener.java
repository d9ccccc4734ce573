/*
 * Click handler for the password-recovery screen. Mode 0 only backs out of the screen. Any other
 * mode reads the two input fields and sends a TaskRequest through a new Volley queue, with one
 * ForgetPasswordResponseListener as the success listener and a second one as the error listener.
 */
package app.auth.listeners;

import android.view.View;

import com.android.volley.toolbox.Volley;

import app.task.TaskRequest;

import com.app.dalvelio.log_sign.ForgetPassword;

public final class ForgetPasswordClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final ForgetPassword activity;

    public ForgetPasswordClickListener(ForgetPassword activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                ForgetPassword activity = this.activity;
                String num1 = activity.firstInput.getText().toString().trim();
                String num2 = activity.secondInput.getText().toString().trim();
                // The second field's trimmed text is passed before the first's, and neither is
                // checked for emptiness here, so an empty field is sent as an empty string.
                TaskRequest stringRequest = new TaskRequest(new ForgetPasswordResponseListener(activity),
                        new ForgetPasswordResponseListener(activity), num2, num1);
                Volley.newRequestQueue(activity).add(stringRequest);
                stringRequest.setShouldCache(false);
                return;
        }
    }
}
