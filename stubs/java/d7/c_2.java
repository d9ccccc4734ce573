// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package d7;
public interface c_2 { Object apply(Object o); }
