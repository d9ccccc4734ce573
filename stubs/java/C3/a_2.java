// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package C3;
public class a_2 { public void d(Object items) {} }
