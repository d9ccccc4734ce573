/*
 * Shows the referral screen in the user's saved language, with a title taken from the static title
 * field. Three views each get a ReferClickListener whose int code decides what a click does: 0 for
 * closeButton, 1 for shareButton and 2 for backLayout. onResume resets the status bar to white
 * with dark icons each time the screen returns to the foreground.
 */
package com.app.dalvelio.setting;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.language.LocaleHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dalvelio.R;

import app.ui.setting.ReferClickListener;

import java.util.Locale;

import androidx.core.content.ContextCompat;

public class Reffer extends AppCompatActivity {
    public final Handler handler = new Handler();
    public LinearLayout backLayout;
    public TextView titleText;
    public ImageView closeButton;
    public ImageView shareButton;
    /**
     * Static and empty until assigned. It is copied into titleText only in onCreate, so it must be
     * set before the activity starts.
     */
    public static String title = "";
    public LinearLayout shareLayout;
    public TextView codeText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String lang = sharedPreferences.getString("selected_language", "en");

        Locale locale = LocaleHelper.setDefaultLocale(lang);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);


        setContentView(R.layout.activity_v2_referral_menu_activity);


        //init
        titleText = findViewById(R.id.txtTitle);
        backLayout = findViewById(R.id.backLayout);
        shareButton = findViewById(R.id.btnShareReference);
        // shareLayout and codeText hold the views with ids lyProgress and txtLoading.
        shareLayout = findViewById(R.id.lyProgress);
        codeText = findViewById(R.id.txtLoading);
        closeButton = findViewById(R.id.ivClose);

        //setTitle
        titleText.setText(Reffer.title);

        closeButton.setOnClickListener(new ReferClickListener(this, 0));

        shareButton.setOnClickListener(new ReferClickListener(this, 1));

        backLayout.setOnClickListener(new ReferClickListener(this, 2));


    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        View decorView = window.getDecorView();
        // setSystemUiVisibility replaces all current visibility flags with this one, so any flags
        // set earlier are cleared. The light-status-bar flag draws dark icons that stay readable
        // on the white bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
