/*
 * Shows the help and support menu in the user's chosen language. onCreate applies the locale saved
 * under selected_language in my_prefs, defaulting to "en", and then inflates the layout. It gives
 * each of the five entries a HelpSupportClickListener whose int code, 0 to 4, picks that entry's
 * action.
 */
package com.app.dalvelio.setting;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.language.LocaleHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dalvelio.R;

import app.ui.setting.HelpSupportClickListener;

import java.util.Locale;

public class Help_Support extends AppCompatActivity {
    public LinearLayout chatLayout, emailLayout, contactLayout, faqLayout;
    /**
     * Static and shared across instances; each of these strings stays empty until something
     * assigns it.
     */
    public static String faqUrl = "";
    public static String whatsappNumber = "";
    public static String emailAddress = "";
    public static String phoneNumber = "";
    public static String chatUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String lang = sharedPreferences.getString("selected_language", "en");

        Locale locale = LocaleHelper.setDefaultLocale(lang);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // The locale is applied before setContentView so the layout inflates with the strings for
        // the chosen language. Reversing the order would inflate the first screen in the previous
        // locale.
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        setContentView(R.layout.activity_v2_help_support_activity);

        //init

        LinearLayout backtowhats = findViewById(R.id.whatsapplayout);
        faqLayout = (LinearLayout) findViewById(R.id.faq_layout);
        contactLayout = (LinearLayout) findViewById(R.id.contact_layout);
        emailLayout = (LinearLayout) findViewById(R.id.email_layout);
        chatLayout = (LinearLayout) findViewById(R.id.chat_layout);


        backtowhats.setOnClickListener(new HelpSupportClickListener(this, 0));


        chatLayout.setOnClickListener(new HelpSupportClickListener(this, 1));

        emailLayout.setOnClickListener(new HelpSupportClickListener(this, 2));

        contactLayout.setOnClickListener(new HelpSupportClickListener(this, 3));

        faqLayout.setOnClickListener(new HelpSupportClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the slide animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

}
