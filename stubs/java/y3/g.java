// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package y3;
public class g { public g c; public String e, b; public void b() {} }
