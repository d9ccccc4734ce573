// Stand-in for a library-internal type that app/messaging/ui/TouchDismissListener.java names; not reachable from Java.
package app.messaging.ui;

public class MessageWindowHost { public QuizSubmitListener controller; public Object activity; }
