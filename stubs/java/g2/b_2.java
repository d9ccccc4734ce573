// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package g2;
public interface b_2 { Object e(); }
