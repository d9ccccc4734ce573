// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package P6;
public class f_2 { public g i(Object m, Object o) { return null; } }
