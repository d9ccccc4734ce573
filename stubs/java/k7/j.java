// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package k7;
public class j extends Z6.g { public j(Object a, Object b, int k) {} public Z6.g d(Object o) { return null; } }
