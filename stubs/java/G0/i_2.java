// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package G0;
public class i_2 { public i_2(Object a, int k) {} }
