package app.language;

import runtime.ConstructorMarker;

public final class LanguageUtils {

    private LanguageUtils() {
    }

    /**
     * Delegates to the private constructor; the marker argument is not used.
     */
    public LanguageUtils(ConstructorMarker marker) {
        this();
    }
}
