// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package Z6;
public class g { public static g a(Object o) { return null; } }
