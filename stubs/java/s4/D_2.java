// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package s4;
public class D_2 { public Object u; public static Object v; public java.util.Set t; }
