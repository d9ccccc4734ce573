// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package G4;
public class d_2 { public String d(Object c) { return null; } }
