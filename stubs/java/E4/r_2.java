// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package E4;
public class r_2 { public r_2(Object a, Object b, Object c, int k) {} }
