// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package a;
public class a_2 { public static void l(Object o, String m) {} }
