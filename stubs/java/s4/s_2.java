// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package s4;
public class s_2 { public s_2(Object a, int k) {} }
