// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package E4;
public class i_2 { public void a(Object intent) {} }
