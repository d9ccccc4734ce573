// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package K4;
public class d_2 {
    public static com.google.protobuf.v_2 u(Object d) { return null; }
    public static com.google.protobuf.v_2 t() { return null; }
    public static void q(Object d, Object b) {}
    public com.google.protobuf.B_2 r() { return null; }
}
