/*
 * Carries only the tag, set once in its constructor and never changed.
 */
package events;

/** Event posted on bus.EventBus; the tag tells which screen or step posted it. */
public final class ErrorEvent2 {
    public final int tag;

    public ErrorEvent2(int tag) {
        this.tag = tag;
    }
}
