// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package V6;
public class b_2 { public b_2(Object m) {} }
