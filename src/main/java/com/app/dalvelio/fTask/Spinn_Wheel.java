/*
 * Activity that shows a wheel view with a spin button. onCreate reads the saved language code from
 * the private preferences and applies it to the resources before inflating the layout. It then
 * looks up the wheel and the button, creates a Random, and passes button clicks to a ClickHandler
 * that receives this activity and the code 6. Each resume posts a LoadActionEvent to the EventBus
 * before the superclass resume runs.
 */
package com.app.dalvelio.fTask;

import events.LoadActionEvent;

import bus.EventBus;

import app.profile.ClickHandler;
import app.dialog.LoadingDialog;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;

import app.language.LocaleHelper;

import com.app.dalvelio.R;
import com.app.dalvelio.p.LuckyWheelView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Random;

public class Spinn_Wheel extends AppCompatActivity {

    public LuckyWheelView luckyWheel;
    public Button spinButton;
    public int spinCount = 0;
    public boolean spinning = false;
    public Random random;

    public LoadingDialog wheelResultHandler;
    public final static int ROTATION_NONE = 0;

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

        // The layout is inflated only after the locale has been applied, so its text resources
        // come from the saved language.
        setContentView(R.layout.activity_spinn_wheel);

        luckyWheel = findViewById(R.id.luckyWheel);
        spinButton = findViewById(R.id.spinButton);

        // Created once per onCreate; spinCount and spinning keep their initial 0 and false here,
        // and nothing else in this class changes them.
        random = new Random();


        spinButton.setOnClickListener(new ClickHandler(this, 6));
    }




    @Override
    public final void onResume() {


        EventBus.post(new LoadActionEvent(22));

        super.onResume();
    }
}
