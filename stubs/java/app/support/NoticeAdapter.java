// Stand-in for a library-internal type that app/messaging/ui/LinkOrPaymentClickListener.java names; not reachable from Java.
package app.support;

public class NoticeAdapter { public static void logDebug(String message) {} }
