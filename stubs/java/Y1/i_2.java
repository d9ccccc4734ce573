// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package Y1;
public class i_2 { public Object a, b, c; public static p4.g a() { return null; } }
