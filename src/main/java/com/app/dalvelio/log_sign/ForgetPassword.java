/*
 * Activity for the password-reset screen. onCreate applies the saved language and inflates the
 * form. It keeps two inputs, two layouts and two message views in public fields, and sends clicks
 * on the close image and the refresh button to ForgetPasswordClickListener instances with codes 0
 * and 1. Each listener receives the activity itself, so it works on these same fields and on the
 * shared Handler.
 */
package com.app.dalvelio.log_sign;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.language.LocaleHelper;

import com.app.dalvelio.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.auth.listeners.ForgetPasswordClickListener;

public class ForgetPassword extends AppCompatActivity {
    public final static int DEFAULT_STATE = 0;

    public LinearLayout firstLayout;
    public LinearLayout secondLayout;

    public TextView secondMessage;
    public TextView firstMessage;

    public EditText firstInput;
    public EditText secondInput;

    /**
     * The handler is created during construction on the main thread, so it is bound to the main
     * looper; work posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler();
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Runs after the default back handling, replacing the standard exit animation with
        // back_enter and slide_down_to_top_2.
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

        setContentView(R.layout.activity_forget_password);


        // These views are fetched by raw numeric ids and the others by R.id names; both must exist
        // in activity_forget_password, or the field is null until first use.
        firstInput = (EditText) findViewById(2131362050);
        secondInput = (EditText) findViewById(2131362318);

        firstLayout = (LinearLayout) findViewById(R.id.layout);
        secondLayout = (LinearLayout) findViewById(R.id.password_layout);

        firstMessage = (TextView) findViewById(R.id.message_text);
        secondMessage = (TextView) findViewById(R.id.password_message_text);

        ImageView closeImg = (ImageView) findViewById(2131361897);
        // Both the close image and the refresh button use the same listener class, told apart only
        // by the code 0 or 1.
        closeImg.setOnClickListener(new ForgetPasswordClickListener(this, 0));

        LinearLayout refreshButton = (LinearLayout) findViewById(R.id.refresh_button);
        refreshButton.setOnClickListener(new ForgetPasswordClickListener(this, 1));
    }
}
