// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package E4;
public class v_2 {
    public Object a(Class c) { return null; }
    public void j(Object k, Object v) {}
    public Y1.h_2 l() { return null; }
}
