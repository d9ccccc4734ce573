// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package V6;
public class c_2 { public static com.google.protobuf.o_2 a; }
