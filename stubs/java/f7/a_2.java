// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package f7;
public class a_2 { public static H2.E_2 d; }
