// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package y4;
public class c_2 { public M2.q_2 c() { return null; } }
