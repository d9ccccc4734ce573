// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package H3;
public class b_2 { public e_2 f; }
