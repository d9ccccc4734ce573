// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package x3;
public class b_2 {
    public static com.google.protobuf.v_2 u() { return null; }
    public static void q(Object b, Object v) {}
    public static void r(Object b, Object v) {}
    public static void s(Object b, Object v) {}
    public static void t(Object b, Object v) {}
}
