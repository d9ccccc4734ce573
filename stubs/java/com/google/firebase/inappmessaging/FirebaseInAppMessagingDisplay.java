// Stand-in for a library-internal type that app/dispatch/TaggedCallback names; not reachable from Java.
package com.google.firebase.inappmessaging;
public interface FirebaseInAppMessagingDisplay { void displayMessage(w4.h_2 t, i4.s_2 c); }
