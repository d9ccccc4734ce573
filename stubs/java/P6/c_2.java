// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package P6;
public class c_2 { public Object a, b; }
