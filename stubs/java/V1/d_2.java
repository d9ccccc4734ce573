// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package V1;
public enum d_2 {}
