package androidx.fragment.app;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** The app's locale helpers, used before setContentView by the screens that honour selected_language. */
public final class Y_2 {
    private Y_2() {
    }

    /** The Locale of a language code ("en", "bn"), made the default too. */
    public static Locale l(String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        return locale;
    }

    /** Puts the locale into the configuration and applies it to the resources. */
    public static void n(Configuration configuration, Locale locale, Resources resources, Configuration applied) {
        configuration.setLocale(locale);
        resources.updateConfiguration(applied, resources.getDisplayMetrics());
    }

    /** The three parts joined into one string (the payment screens' "first last" name). */
    public static String j(String first, String middle, String last) {
        return first + middle + last;
    }

    /** Stand-in for the library-internal check TaggedCallback's message-display branches call; not reachable from Java. */
    public static void r(Object value) {
    }
}
