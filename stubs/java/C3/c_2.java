// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package C3;
public class c_2 { public a_2 d(Object t) { return null; } }
