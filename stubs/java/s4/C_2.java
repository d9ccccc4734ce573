// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package s4;
public class C_2 { public android.content.Context a; }
