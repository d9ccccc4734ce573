// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package E4;
public class u_2 { public u_2(Object a, int k) {} }
