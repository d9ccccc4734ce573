/*
 * Joins three strings in order with nothing inserted between them, so any separator must come in
 * as the middle argument.
 */
package androidx.fragment.app;

/** The payment screens' name join. */
public final class Y_2 {
    private Y_2() {
    }

    /** The three parts joined into one string (the payment screens' "first last" name). */
    public static String j(String first, String middle, String last) {
        return first + middle + last;
    }
}
