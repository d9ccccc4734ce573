// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package d7;
public interface a_2 { void run(); }
