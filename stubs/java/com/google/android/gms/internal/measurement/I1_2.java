// Stand-in for a library-internal type that app/messaging/ui/LinkOrPaymentClickListener.java, TouchDismissListener.java and app/dispatch/TaggedCallback.java name; not reachable from Java.
package com.google.android.gms.internal.measurement;

public class I1_2 {
    public Object h, d, g_2, i;
    public boolean a;
    public void f(Object type) {}
    public void b() {}
    public void c(String what) {}
    public static void e(Object work, Object scheduler) {}
}
