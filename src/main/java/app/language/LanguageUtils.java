/*
 * Non-instantiable holder whose marker constructor just delegates to the private one.
 */
package app.language;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LanguageUtils {

    private LanguageUtils() {
    }

    public LanguageUtils(DefaultConstructorMarker marker) {
        this();
    }
}
