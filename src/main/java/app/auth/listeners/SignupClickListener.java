/*
 * Click handler for the sign-up screen. Mode 0 returns to Login and finishes, and any other mode
 * validates the form and posts a registration request through Volley. A filled name field selects
 * SignupWithReferRequest, otherwise SignupRequest is used. In both cases email, password, mobile,
 * the device value and the name pass through ApiConfig.encrypt, while referral and confirm are
 * sent as typed. The SignupResponseListener modes chosen here decide how replies and errors are
 * shown.
 */
package app.auth.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;

import com.app.dalvelio.R;
import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.log_sign.Signup;

import config.ApiConfig;

public final class SignupClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Signup activity;

    public SignupClickListener(Signup activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Signup activity = this.activity;
                activity.startActivity(new Intent(activity, Login.class));
                activity.finish();
                return;
            default:
                Signup activity2 = this.activity;
                String referral = activity2.referralField.getText().toString().trim();
                String confirm = activity2.confirmField.getText().toString().trim();
                String password = activity2.passwordField.getText().toString().trim();
                String email = activity2.emailField.getText().toString().trim();
                String mobile = activity2.mobileField.getText().toString().trim();
                String name = activity2.nameField.getText().toString().trim();
                // The device value is the hashCode of the secure ANDROID_ID string, widened from
                // int to long. A string hashing to 96354, as "abc" does, is sent as the text
                // "96354", and a negative hash keeps its minus sign.
                long thisDevice = Settings.Secure.getString(activity2.getContentResolver(), "android_id").hashCode();
                // Every field except name must be non-empty after trimming. Otherwise a long toast
                // appears (duration 1 is LENGTH_LONG) and nothing is sent.
                if (referral.length() <= 0 || confirm.length() <= 0 || password.length() <= 0 || email.length() <= 0
                        || mobile.length() <= 0) {
                    Toast.makeText(activity2, R.string.enter_the_valid_number, 1).show();
                    return;
                }
                if (!name.isEmpty()) {
                    String android_id = String.valueOf(thisDevice);
                    String encPassword;
                    String encMobile;
                    String encEmail;
                    String encDeviceId;
                    String encName;
                    try {
                        encPassword = ApiConfig.encrypt(password);
                        encMobile = ApiConfig.encrypt(mobile);
                        encEmail = ApiConfig.encrypt(email);
                        encDeviceId = ApiConfig.encrypt(android_id);
                        encName = ApiConfig.encrypt(name);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Modes 2 and 3 both fall into the default branches of SignupResponseListener.
                    // Replies therefore update the inline panels, and errors show the localized
                    // dialog.
                    SignupResponseListener successListener = new SignupResponseListener(activity2, 2);
                    SignupResponseListener errorListener = new SignupResponseListener(activity2, 3);
                    SignupWithReferRequest stringRequest = new SignupWithReferRequest(successListener, errorListener,
                            referral, confirm, encEmail, encPassword, encMobile, encDeviceId, encName);
                    Volley.newRequestQueue(activity2).add(stringRequest);
                    stringRequest.setShouldCache(false);
                    return;
                }
                String android_id2 = String.valueOf(thisDevice);
                String encPassword2;
                String encMobile2;
                String encEmail2;
                String encDeviceId2;
                try {
                    encPassword2 = ApiConfig.encrypt(password);
                    encMobile2 = ApiConfig.encrypt(mobile);
                    encEmail2 = ApiConfig.encrypt(email);
                    encDeviceId2 = ApiConfig.encrypt(android_id2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
                // Mode 0 makes replies show result dialogs. Mode 1 makes errors show the sign-up
                // failed dialog, which leads back to Login.
                SignupResponseListener successListener2 = new SignupResponseListener(activity2, 0);
                SignupResponseListener errorListener2 = new SignupResponseListener(activity2, 1);
                SignupRequest stringRequest2 = new SignupRequest(successListener2, errorListener2, referral, confirm,
                        encEmail2, encPassword2, encMobile2, encDeviceId2);
                Volley.newRequestQueue(activity2).add(stringRequest2);
                stringRequest2.setShouldCache(false);
                return;
        }
    }
}
