// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package P6;
public class g0_2 { public g0_2(String n, Object a, Object b) {} public static String a(String s, String m) { return null; } }
