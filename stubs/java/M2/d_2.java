// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package M2;
public interface d_2 { void g(q_2 t); }
