/*
 * Turns a language code into a Locale and pushes a locale into a Configuration and Resources. Both
 * methods are static and share no state, so a screen can pass setDefaultLocale's result straight
 * to applyLocale.
 */
package app.language;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** The app's locale helpers, used before setContentView by the screens that honour selected_language. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** The Locale of a language code ("en", "bn"), made the default too. */
    public static Locale setDefaultLocale(String code) {
        // The code is used as the language part only, so "bn" gives a Locale with no country.
        Locale locale = new Locale(code);
        // Locale.setDefault changes the default for the whole process, not just the calling
        // screen, so later formatting anywhere uses it.
        Locale.setDefault(locale);
        return locale;
    }

    /** Puts the locale into the configuration and applies it to the resources. */
    public static void applyLocale(Configuration configuration, Locale locale, Resources resources, Configuration applied) {
        configuration.setLocale(locale);
        // The resources take the configuration passed as applied and keep their current display
        // metrics.
        resources.updateConfiguration(applied, resources.getDisplayMetrics());
    }
}
