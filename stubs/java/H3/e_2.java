// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package H3;
public interface e_2 { Object i(E4.v_2 c); }
