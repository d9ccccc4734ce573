// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package p2;
public class O_2 {}
