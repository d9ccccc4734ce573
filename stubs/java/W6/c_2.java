// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package W6;
public class c_2 { public void shutdown() {} public void b() throws InterruptedException {} }
