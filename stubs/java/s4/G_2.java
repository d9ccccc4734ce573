// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package s4;
public class G_2 {
    public static com.google.protobuf.v_2 x(Object g) { return null; }
    public static void r(Object g) {}
    public static void q(Object g, long n) {}
    public long v() { return 0; }
}
