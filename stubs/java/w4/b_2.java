// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package w4;
public class b_2 { public String a; }
