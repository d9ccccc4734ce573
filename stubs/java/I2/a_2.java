// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package I2;
public class a_2 { public static void a(Object c) {} }
