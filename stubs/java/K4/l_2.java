// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package K4;
public class l_2 { public static P6.g0_2 a_3; }
