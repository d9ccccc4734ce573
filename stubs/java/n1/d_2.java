// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package n1;
public class d_2 { public d_2(int k) {} }
