/*
 * Carries only the tag, set once in its constructor and never changed afterwards.
 */
package events;

/** Event posted on bus.EventBus; the tag tells which screen or step posted it. */
public final class LoadActionEvent {
    public final int tag;

    public LoadActionEvent(int tag) {
        this.tag = tag;
    }
}
