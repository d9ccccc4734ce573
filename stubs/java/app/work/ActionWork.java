// Stand-in for a library-internal type that app/messaging/ui/LinkOrPaymentClickListener.java names; not reachable from Java.
package app.work;

public class ActionWork extends app.async.DeferredWork { public ActionWork(Object task, int kind) {} }
