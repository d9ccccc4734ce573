// Stand-in for a library-internal type that app/messaging/ui/LinkOrPaymentClickListener.java and TouchDismissListener.java name; not reachable from Java.
package app.log;

public class MessageLog {
    public static void info(String message) {}
    public static void warn(String message) {}
    public static void debug(String message) {}
}
