// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package P6;
public class e_2 {
    public e_2(c_2 b) {}
    public static c_2 b(Object o) { return null; }
    public Object c(Object k, Object v) { return null; }
}
