// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package com.google.protobuf;
public class v_2 {
    public Object t, u;
    public void c() {}
    public Object a() { return null; }
    public static void d(Object b, Object m) {}
}
