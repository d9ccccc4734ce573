// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package t;
public class b_2 { public Object remove(Object k) { return null; } }
