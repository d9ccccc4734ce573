// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package Y1;
public class h_2 { public E4.v_2 c() { return null; } }
