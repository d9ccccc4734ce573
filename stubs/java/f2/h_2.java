// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package f2;
public class h_2 { public String a, b; public h_2(String a, String b) {} }
