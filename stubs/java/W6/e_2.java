// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package W6;
public class e_2 {
    public static java.util.logging.Logger a_3; public static Object c;
    public static a_2 b(Object c, Object r) { return null; }
    public static void a(Object c, Throwable t) {}
    public static Object c(Object p) { return null; }
}
