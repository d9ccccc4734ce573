// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package s4;
public class p_2 { public p_2(Object a, Object b, int k) {} }
