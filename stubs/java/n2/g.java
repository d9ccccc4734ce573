// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package n2;
public class g extends RuntimeException {}
