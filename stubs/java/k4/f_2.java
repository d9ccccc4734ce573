// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package k4;
public class f_2 { public Object C, D, t; public void d(android.app.Activity a) {} }
