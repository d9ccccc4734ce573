// Stand-in for a library-internal type that app/messaging/ui/LinkOrPaymentClickListener.java names; not reachable from Java.
package app.metrics;

public class ClickLogAction { public ClickLogAction(Object callback, Object action) {} }
