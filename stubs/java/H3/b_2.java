// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package H3;
public class b_2 { public e_2 f; }
