// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package M2;
public class q_2 { public void c(Object executor, Object listener) {} }
