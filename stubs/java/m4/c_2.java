// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package m4;
public class c_2 { public static void a(String m) {} }
