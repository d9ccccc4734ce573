// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package Y1;
public class i_2 { public Object a, b, c; public static p4.g a() { return null; } }
