// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package s4;
public class J_2 {
    public static com.google.protobuf.v_2 t(Object j) { return null; }
    public static java.util.Map q(Object j) { return null; }
}
