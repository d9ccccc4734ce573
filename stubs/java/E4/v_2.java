// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package E4;
public class v_2 {
    public Object a(Class c) { return null; }
    public void j(Object k, Object v) {}
    public Y1.h_2 l() { return null; }
}
