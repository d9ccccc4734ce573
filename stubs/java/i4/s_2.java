// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package i4;
public class s_2 {}
