// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package k7;
public class e_2 { public static e_2 t; }
