// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package P6;
public class s_2 { public static q0_2 w; public s_2(long n) {} }
