/*
 * Carries only the tag, set once in its constructor and never changed.
 */
package events;

/** Event posted on bus.EventBus; the tag tells which screen or step posted it. */
public final class HomeEvent {
    public final int tag;

    public HomeEvent(int tag) {
        this.tag = tag;
    }
}
