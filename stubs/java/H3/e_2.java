// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package H3;
public interface e_2 { Object i(E4.v_2 c); }
