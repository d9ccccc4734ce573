// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package p4;
public class g {
    public Object w, v_3;
    public void T(Object a) {}
    public Object v() { return null; }
}
