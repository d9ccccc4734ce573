// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package e2;
public class j { public Object i, c; }
