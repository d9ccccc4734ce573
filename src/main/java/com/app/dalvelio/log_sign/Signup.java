/*
 * Sign-up screen activity. onCreate applies the saved language, inflates the form, stores its
 * inputs, error texts and layouts in public fields, and sends clicks on the login and terms views
 * to SignupClickListener codes 0 and 1. When a permission request with code 100 comes back
 * granted, it reads the device id from TelephonyManager, or uses a fixed notice on Android 10 and
 * later. It then shows the result in a custom AlertDialog whose close button is handled by
 * ActionClickListener. A refusal or a SecurityException shows a short toast instead.
 */
package com.app.dalvelio.log_sign;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.language.LocaleHelper;

import com.app.dalvelio.R;
import com.app.dalvelio.other.ActionClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.auth.listeners.SignupClickListener;

public class Signup extends AppCompatActivity {
    public final static int DEFAULT_STATE = 0;

    public EditText nameField;
    public EditText mobileField;
    public EditText emailField;
    public EditText passwordField;

    public EditText confirmPasswordField;
    public EditText confirmField; // the name the sign-up click listener uses
    public EditText referralField;

    public TextView nameError;
    public TextView mobileError;

    public LinearLayout emailLayout;
    public LinearLayout passwordLayout;
    public TextView loginTab;
    public LinearLayout termsTab;

    public final Handler handler = new Handler();
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Applied after the default back handling finishes the activity, replacing the standard
        // exit animation.
        overridePendingTransition(R.anim.back_enter, R.anim.slide_down_to_top_2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        SharedPreferences prefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String languageCode = prefs.getString("selected_language", "en"); // default is English

// Apply the saved language
        Locale locale = LocaleHelper.setDefaultLocale(languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        setContentView(R.layout.ativity_signup);

        this.loginTab = (TextView) findViewById(R.id.login_tab);
        // Field names and view ids differ here: termsTab holds the view with id forget_tab, and
        // mobileField below holds the view with id password.
        this.termsTab = (LinearLayout) findViewById(R.id.forget_tab);
        this.nameField = (EditText) findViewById(R.id.name);
        this.mobileField = (EditText) findViewById(R.id.password);

        // Raw numeric ids; they must exist in the ativity_signup layout, or these fields stay null
        // until first use.
        this.emailField = (EditText) findViewById(2131362049);
        this.passwordField = (EditText) findViewById(2131362318);

        this.confirmPasswordField = (EditText) findViewById(R.id.confirm_password);
        // Both names refer to the same EditText, so the listener reading confirmField gets the
        // confirm-password input.
        this.confirmField = this.confirmPasswordField;
        this.referralField = (EditText) findViewById(R.id.referral);
        this.emailLayout = (LinearLayout) findViewById(R.id.layout);

        this.passwordLayout = (LinearLayout) findViewById(R.id.password_layout);

        this.nameError = (TextView) findViewById(R.id.message_text);
        this.mobileError = (TextView) findViewById(R.id.password_message_text);

        this.loginTab.setOnClickListener(new SignupClickListener(this, 0));
        this.termsTab.setOnClickListener(new SignupClickListener(this, 1));
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled; any other code returns after the superclass call.
        if (requestCode == 100) {
            // A value of 0 equals PackageManager.PERMISSION_GRANTED. An empty array, as delivered
            // when the request is interrupted, is treated as a refusal.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                    String imei = null;

                    // If the service is unavailable, nothing is shown at all, not even a toast.
                    if (telephonyManager != null) {
                        // From Android 10, getDeviceId throws for ordinary apps, so it is not
                        // called and a fixed message is shown instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            imei = "Access restricted in Android 10+";
                        } else {
                            imei = telephonyManager.getDeviceId();
                        }

                        
                        // Inflated with a null parent because the AlertDialog supplies its own
                        // container once the view is set.
                        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_imei_display, null);
                        TextView imeiTextView = dialogView.findViewById(R.id.imeiTextView);
                        Button closeButton = dialogView.findViewById(R.id.closeButton);

                        // On older versions getDeviceId can return null, and string concatenation
                        // then prints "null".
                        imeiTextView.setText("IMEI: " + imei);

                        
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setView(dialogView);
                        Dialog dialog = builder.create();

                        
                        // The listener receives the dialog itself along with code 6.
                        closeButton.setOnClickListener(new ActionClickListener(dialog, 6));

                        
                        dialog.show();
                    }
                } catch (SecurityException e) {
                    Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
