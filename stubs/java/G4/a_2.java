// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package G4;
public class a_2 { public a_2(Object a, Object b) {} }
