// Stand-in for a library-internal type that app/messaging/ui/LinkOrPaymentClickListener.java names; not reachable from Java.
package app.model;

public class MessageAction { public String actionUrl; }
