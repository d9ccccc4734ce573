// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package k7;
public class g { public g(Object a, Object b, int k) {} }
