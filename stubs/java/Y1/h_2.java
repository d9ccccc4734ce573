// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package Y1;
public class h_2 { public E4.v_2 c() { return null; } }
