/*
 * Chooses the launch path from the "my_prefs" flags. On a first launch with no language set, it
 * shows a language picker. On a first launch with a language set, it shows a four-page onboarding
 * pager. On later launches, it waits three seconds and then runs step 28 of ScreenStepRunnable.
 * finishOnboarding clears the first-launch flag and opens Login, so onboarding is shown only until
 * it is finished.
 */
package com.app.dalvelio;

import events.ErrorEvent;

import bus.EventBus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.app.dalvelio.log_sign.Login;
import com.app.dalvelio.other.ActionClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.MultiClickListener;
import app.ui.LanguageChoiceListener;
import app.ui.LanguageSelectListener;
import app.ui.PagerIndicatorListener;


import app.onboarding.SlideData;

public class Splash_Screen extends AppCompatActivity {
    public SharedPreferences prefs;
    public String pendingLanguage = null;

    public static final int DEFAULT_PAGE = 0;

    /**
     * Sets the splash layout again, which also replaces the language screen when coming from
     * there.
     */
    public final void setupOnboarding() {
        setContentView(R.layout.activity_splash_screen);

        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        findViewById(R.id.splash_collonboarding).setVisibility(View.VISIBLE);

        ViewPager viewPager            = findViewById(R.id.viewPager);
        SlideData adapter = new SlideData();

        // Each of the three arrays holds four entries, one per slide in the same order, so adding
        // a slide means extending all three.
        adapter.slides = new int[]{
                R.drawable.illustration_1,
                R.drawable.illustration_2,
                R.drawable.illustration_3,
                R.drawable.illustration_4
        };

        adapter.headings = new int[]{
                R.string.onboarding_1,
                R.string.onboarding_2,
                R.string.onboarding_3,
                R.string.onboarding_4
        };

        adapter.texts = new int[]{
                R.string.onboarding_text_1,
                R.string.onboarding_text_2,
                R.string.onboarding_text_3,
                R.string.onboarding_text_4
        };
        // All adapter fields are filled before setAdapter so the pager has complete data when it
        // first asks for pages.
        adapter.context = this;
        viewPager.setAdapter(adapter);

        Button skip = findViewById(R.id.skip);
        Button next = findViewById(R.id.next);
        Button start = findViewById(R.id.start_btn);

        skip .setOnClickListener(new MultiClickListener(this, viewPager, adapter, 0));
        // The same listener class drives the language screen's next button, with mode 1 there and
        // mode 0 here.
        next.setOnClickListener(new LanguageSelectListener(this, 0));

        start.setOnClickListener(new ActionClickListener(viewPager, 2));

        PagerIndicatorListener pagerListener =
                new PagerIndicatorListener(start, adapter, skip);

        // The page-change listener receives the start and skip buttons along with the adapter so
        // it can react as pages change.
        viewPager.addOnPageChangeListener(pagerListener);
    }


    /**
     * Relies on prefs, which onCreate assigns, so this must not run before onCreate.
     */
    public final void finishOnboarding() {
        SharedPreferences.Editor editor = prefs.edit();

        // Mark first time done
        editor.putBoolean("is_first_time", false);
        // apply() writes to disk in the background, but the in-memory value changes at once, so
        // the next read sees false.
        editor.apply();

        // Move to Login
        startActivity(new Intent(this, Login.class));
        // Finishing removes the splash from the back stack so back from Login does not return
        // here.
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is replaced in both first-launch branches and stays only for the delayed
        // path.
        setContentView(R.layout.activity_splash_screen);

        prefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
        // Both flags default to a fresh install: first time true and language not set.
        boolean isFirstTime = prefs.getBoolean("is_first_time", true);
        boolean isLanguageSet = prefs.getBoolean("is_language_set", false);


        if (isFirstTime) {
            // Show language selection only if language not set yet
            if (!isLanguageSet) {
                setContentView(R.layout.activity_language);
                // Show language selection screen first
                RelativeLayout lang1 = findViewById(R.id.en_layout);
                RelativeLayout lang2 = findViewById(R.id.fr_layout);
                ImageView tick1 = findViewById(R.id.imageView3);
                ImageView tick2 = findViewById(R.id.imageView5);
                Button langnext = findViewById(R.id.lang_next_button);

                // Each row gets the other row's tick first and its own second. Mode 0 or 1 tells
                // the listener which language was chosen.
                lang1.setOnClickListener(new LanguageChoiceListener(this , tick2, tick1, langnext, 0));
                lang2.setOnClickListener(new LanguageChoiceListener(this , tick1, tick2, langnext, 1));

                langnext.setOnClickListener(new LanguageSelectListener(this, 1));
            } else {
                // Language already set, proceed directly to onboarding
                setupOnboarding();

            }
        } else {
            // Not first time, continue after a delay
            new Handler().postDelayed(new ScreenStepRunnable(this, 28), 3000);
        }
        // The event is posted on every path, after the screen for that path has been set up.
        EventBus.post(new ErrorEvent(21));

    }



}
