// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package f2;
public class b_2 {
    public long a; public Object b; public Y1.h_2 c;
    public b_2(long a, Object b, Object c) {}
}
