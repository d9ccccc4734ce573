/*
 * post accepts any event, null included, and returns at once without storing or forwarding it, so
 * the order of calls never matters.
 */
package bus;

/**
 * App-wide event bus: screens post their lifecycle steps and failed requests on it (the event's tag names the
 * poster). Nothing in the app subscribes to these events, so a post has no effect on what the user sees.
 */
public final class EventBus {
    private EventBus() {
    }

    public static void post(Object event) {
    }
}
