// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package G4;
public class d_2 { public String d(Object c) { return null; } }
