// Stand-in for a library type that app/dispatch/TaggedCallback names under an obfuscated name (the copy calls its members by those names).
package f2;
public class b_2 {
    public long a; public Object b; public Y1.h_2 c;
    public b_2(long a, Object b, Object c) {}
}
