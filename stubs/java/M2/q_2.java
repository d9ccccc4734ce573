// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package M2;
public class q_2 { public void c(Object executor, Object listener) {} }
