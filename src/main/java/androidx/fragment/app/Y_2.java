package androidx.fragment.app;

/** The payment screens' name join, and the check TaggedCallback's message-display branches call. */
public final class Y_2 {
    private Y_2() {
    }

    /** The three parts joined into one string (the payment screens' "first last" name). */
    public static String j(String first, String middle, String last) {
        return first + middle + last;
    }

    /** Stand-in for the library-internal check TaggedCallback's message-display branches call; not reachable from Java. */
    public static void r(Object value) {
    }
}
