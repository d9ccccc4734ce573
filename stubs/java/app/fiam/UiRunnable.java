// Stand-in for a library-internal type that app/messaging/ui/LinkOrPaymentClickListener.java and TouchDismissListener.java name; not reachable from Java.
package app.fiam;

public enum UiRunnable { CLICK, UNKNOWN_DISMISS_TYPE }
