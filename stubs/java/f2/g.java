// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package f2;
public interface g { Object apply(Object o); }
