// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package f2;
public class i_2 {
    public a_2 w;
    public java.util.ArrayList m(Object db, Object c, int n) { return null; }
    public void J(int code, Object r, String id) {}
    public static String X(Iterable e) { return null; }
    public android.database.sqlite.SQLiteDatabase b() { return null; }
}
