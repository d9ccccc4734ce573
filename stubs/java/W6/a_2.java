// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package W6;
public class a_2 { public boolean isDone() { return false; } }
