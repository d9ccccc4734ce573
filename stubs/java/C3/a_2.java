// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package C3;
public class a_2 { public void d(Object items) {} }
