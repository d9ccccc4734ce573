/*
 * Click handler for the login screen, with the mode standing for the button. Mode 0 checks that
 * both trimmed fields are filled and then posts an ApiPostRequest through Volley. Mode 2 opens
 * Signup, and every other mode opens ForgetPassword.
 */
package app.auth.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;

import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.ForgetPassword;
import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.log_sign.Signup;
import com.app.dalvelio.other.ApiPostRequest;

import refresh.RefreshOrErrorListener;

public final class LoginClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Login activity;

    public LoginClickListener(Login activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Login activity = this.activity;
                String email = activity.emailField.getText().toString().trim();
                String password = activity.passwordField.getText().toString().trim();

                // Both fields must be non-empty after trimming. An entry made only of spaces
                // counts as empty, so it gets the empty_data toast instead of a request.
                if (!email.isEmpty() && !password.isEmpty()) {
                    LoginResultListener resultListener = new LoginResultListener(activity);
                    // The request's success side goes to LoginResultListener and its error side
                    // goes to a RefreshOrErrorListener built with 26. Both are bound to this
                    // activity.
                    RefreshOrErrorListener loginCallback = new RefreshOrErrorListener(activity, 26);
                    ApiPostRequest loginRequest = new ApiPostRequest(activity, resultListener, loginCallback, email, password);
                    Volley.newRequestQueue(activity).add(loginRequest);
                    loginRequest.setShouldCache(false);
                } else {
                    Toast.makeText(activity, R.string.empty_data, Toast.LENGTH_SHORT).show();
                }
                return;
            case 2: // the sign-up tab; mode 1 (the forget-password tab) takes the default
                Context context = (Context) this.activity;
                context.startActivity(new Intent(context, Signup.class));
                return;
            default:
                // Login is not finished here, so Back from ForgetPassword returns to the login
                // screen.
                Context context2 = (Context) this.activity;
                context2.startActivity(new Intent(context2, ForgetPassword.class));
                return;
        }
    }
}
