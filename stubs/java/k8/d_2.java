// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package k8;
public class d_2 { public static void u(String m) {} public static void v(String m) {} }
