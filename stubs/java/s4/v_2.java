// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package s4;
public class v_2 { public v_2 n; public b_2 j; public P_2 k; public c_2 e; public boolean a() { return false; } }
