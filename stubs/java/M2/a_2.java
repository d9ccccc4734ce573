// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package M2;
public interface a_2 { Object a(q_2 t); }
