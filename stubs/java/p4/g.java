// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package p4;
public class g {
    public Object w, v_3;
    public void T(Object a) {}
    public Object v() { return null; }
}
