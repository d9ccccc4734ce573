// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package s4;
public class c_2 {
    public C_2 e; public java.util.function.Supplier a; public y3.g b; public android.content.Context c; public Object d;
}
