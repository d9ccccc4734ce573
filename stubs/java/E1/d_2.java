// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package E1;
public class d_2 { public Object t, u; }
