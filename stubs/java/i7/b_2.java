// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package i7;
public class b_2 { public b_2(Object a, int k) {} public Object b(Object o) { return null; } }
