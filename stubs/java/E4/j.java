// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package E4;
public class j { public j(Object a, int k, Object b) {} }
