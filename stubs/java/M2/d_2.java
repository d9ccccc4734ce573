// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package M2;
public interface d_2 { void g(q_2 t); }
