// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package y4;
public class c_2 { public M2.q_2 c() { return null; } }
