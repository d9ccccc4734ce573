package app.ui;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import app.language.LocaleHelper;

import com.app.dalvelio.Splash_Screen;

import java.util.Locale;

public final class LanguageSelectListener implements View.OnClickListener {
    public final int action;
    public final Splash_Screen screen;
    public LanguageSelectListener(Splash_Screen screen, int action) {
        this.action = action;
        this.screen = screen;
    }
    @Override
    public final void onClick(View actionview) {
        // Action 0 finishes onboarding without saving anything. Any other value applies and stores
        // the pending language.
        switch (this.action) {
            case 0:
                this.screen.finishOnboarding();
                return;
            default:
                Splash_Screen onboardingscreen = this.screen;
                // Nothing is applied or saved until a language has been chosen.
                if (onboardingscreen.pendingLanguage == null) {
                    Toast.makeText(onboardingscreen, "Please select a language", Toast.LENGTH_SHORT).show();
                    return;
                }

                Locale locale = LocaleHelper.setDefaultLocale(onboardingscreen.pendingLanguage);

                Resources resources = onboardingscreen.getResources();
                Configuration configuration = resources.getConfiguration();

                LocaleHelper.applyLocale(configuration, locale, resources, configuration);
                SharedPreferences.Editor editor = onboardingscreen.prefs.edit();
                // Stores the code LanguageChoiceListener set, either "en" or "bn".
                editor.putString("selected_language", onboardingscreen.pendingLanguage);
                editor.apply();

                // A separate edit sets the flag after the language is written.
                SharedPreferences.Editor editor2 = onboardingscreen.prefs.edit();
                editor2.putBoolean("is_language_set", true);
                editor2.apply();

                // Runs only after both edits are applied.
                onboardingscreen.setupOnboarding();
                return;
        }
    }
}
