// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package K4;
public class j {
    public static com.google.protobuf.v_2 u() { return null; }
    public static void q(Object j, long v) {}
    public static j r() { return null; }
    public long s() { return 0; }
    public Object h(int k) { return null; }
}
