// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package M2;
public interface a_2 { Object a(q_2 t); }
