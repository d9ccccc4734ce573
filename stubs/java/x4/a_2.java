// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package x4;
public interface a_2 { void h(b_2 r); }
