// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package K4;
public class h_2 {
    public static com.google.protobuf.v_2 v() { return null; }
    public static h_2 u() { return null; }
    public static void q(Object h, Object v) {}
    public static void r(Object h, Object v) {}
    public static void s(Object h, Object v) {}
    public static void t(Object h, Object v) {}
}
