// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package w4;
public class h_2 { public h_2 b; public boolean d; }
