// Stand-in for a library-internal type that app/messaging/ui/LinkOrPaymentClickListener.java names; not reachable from Java.
package app.async;

public class DeferredWork { public Object prepare() { return null; } }
