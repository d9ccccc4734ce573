// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package W6;
public enum b_2 { BLOCKING }
