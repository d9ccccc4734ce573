// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package s4;
public class z_2 {
    public Object c, g; public Maps f;
    public void c(Object t, String e, boolean d) {}
    public static class Maps { public java.util.Map b, c; }
}
