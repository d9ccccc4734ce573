// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package b2;
public enum c_2 { INVALID_PAYLOD }
