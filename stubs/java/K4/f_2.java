// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package K4;
public class f_2 {
    public static com.google.protobuf.v_2 t() { return null; }
    public static void q(Object f, Object v) {}
    public static void r(Object f, Object v) {}
    public static void s(Object f, Object v) {}
}
