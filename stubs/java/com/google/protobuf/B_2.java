// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package com.google.protobuf;
public interface B_2 {}
