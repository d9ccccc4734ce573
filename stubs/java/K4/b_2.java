// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package K4;
public class b_2 { public String s() { return null; } }
