/*
 * Login screen activity. onCreate applies the saved language, inflates the form and sends an
 * uncached POST for app details, whose answer and error both go to LoginResponseListener. It
 * stores the inputs and error views, attaches LoginClickListener codes 0 to 2 to the login, forget
 * and sign-up tabs, and starts MainActivity at once when a user id is already saved. onResume sets
 * a light status bar. The two static helpers show an error row with a shake and post a
 * LoginAnimationTask three seconds later through the shared Handler.
 */
package com.app.dalvelio.log_sign;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import com.android.volley.toolbox.Volley;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.language.LocaleHelper;

import com.app.dalvelio.MainActivity;
import com.app.dalvelio.R;
import com.app.dalvelio.other.ApiKeyRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import java.util.Locale;

import app.auth.listeners.LoginResponseListener;
import app.auth.listeners.LoginClickListener;
import app.auth.listeners.LoginAnimationTask;

public class Login extends AppCompatActivity {
    public final static int DEFAULT_STATE = 0;

    public EditText emailField;
    public EditText passwordField;

    public LinearLayout emailErrorLayout;
    public TextView emailError;
    public LinearLayout passwordErrorLayout;
    public TextView passwordError;

    public LinearLayout loginTab;
    public TextView forgetTab;
    public TextView signupTab;
    public TextView versionTab;
    public TextView versionText; // the name the version answer's listener uses

    /**
     * The handler is created on the main thread during construction, so the delayed tasks posted
     * by the error helpers run on the UI thread.
     */
    public final Handler handler = new Handler();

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

        setContentView(R.layout.activity_login);

        this.loginTab = (LinearLayout) findViewById(R.id.login_tab);
        this.forgetTab = (TextView) findViewById(R.id.forget_tab);
        this.signupTab = (TextView) findViewById(R.id.signup_tab);
        this.versionTab = (TextView) findViewById(R.id.version);
        // Both names now point at the same TextView, so text written through versionText appears
        // in the version view.
        this.versionText = this.versionTab;

        // The answer and the error each get their own LoginResponseListener bound to this
        // activity; the trailing 5 is passed to ApiKeyRequest as is.
        Request<String> versionRequest = new ApiKeyRequest(Request.Method.POST, "https://app.example/App2/App2/TIAU/get_app_details.php", new LoginResponseListener(this), new LoginResponseListener(this), 5);
        Volley.newRequestQueue(this).add(versionRequest);

        versionRequest.setShouldCache(false);

        // A raw numeric id is used here, while the password field is fetched by name; both have to
        // resolve in activity_login.
        this.emailField = (EditText) findViewById(2131362318);
        this.passwordField = (EditText) findViewById(R.id.password);

        this.emailErrorLayout = (LinearLayout) findViewById(R.id.layout);
        this.passwordErrorLayout = (LinearLayout) findViewById(R.id.password_layout);
        this.emailError = (TextView) findViewById(R.id.message_text);
        this.passwordError = (TextView) findViewById(R.id.password_message_text);

        this.loginTab.setOnClickListener(new LoginClickListener(this, 0));
        this.forgetTab.setOnClickListener(new LoginClickListener(this, 1));
        this.signupTab.setOnClickListener(new LoginClickListener(this, 2));

        // The default is an empty string, so a missing user_id counts as not logged in. When an id
        // is stored, MainActivity is started, but this activity is not finished here.
        if (!getSharedPreferences("my_prefs",
                Context.MODE_PRIVATE).getString("user_id", "").isEmpty()) {
            startActivity(new Intent(Login.this, MainActivity.class));
            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        Window window = this.getWindow();
        // The light colour is paired with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR below, which asks for
        // dark status-bar icons. setSystemUiVisibility replaces any other visibility flags on the
        // decor view.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorFFF));

        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Because of the visibility check, calls made while the row is already shown do nothing. This
     * keeps it to one shake and one pending LoginAnimationTask (code 1), posted after 3000 ms.
     */
    public static void showPasswordError(Login login) {
        if (login.passwordErrorLayout.getVisibility() != View.VISIBLE) {
            login.passwordErrorLayout.setVisibility(View.VISIBLE);

            Animation animation = AnimationUtils.loadAnimation(login, R.anim.shake);
            login.passwordErrorLayout.startAnimation(animation);

            login.handler.postDelayed(new LoginAnimationTask(login, 1), 3000L);
        }
    }

    /**
     * Same pattern as showPasswordError, for the email row: the first call shows it and shakes it,
     * and it schedules LoginAnimationTask with code 0 after 3000 ms.
     */
    public static void showEmailError(Login login) {
        if (login.emailErrorLayout.getVisibility() != View.VISIBLE) {
            login.emailErrorLayout.setVisibility(View.VISIBLE);

            Animation animation = AnimationUtils.loadAnimation(login, R.anim.shake);
            login.emailErrorLayout.startAnimation(animation);

            login.handler.postDelayed(new LoginAnimationTask(login, 0), 3000L);
        }
    }
}
