// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package H2;
public class E_2 {}
