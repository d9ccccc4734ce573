// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package K4;
public class i_2 extends com.google.protobuf.v_2 {}
