// Stand-in for a library-internal type that app/messaging/ui/LinkOrPaymentClickListener.java and TouchDismissListener.java name; not reachable from Java.
package app.messaging.ui;

public class QuizSubmitListener {
    public Object displayCallbacks, currentMessage;
    public void removeDisplayedMessage(Object activity) {}
}
