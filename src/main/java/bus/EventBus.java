package bus;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** App-wide event bus: screens post lifecycle and error events; subscribers get them on the main thread. */
public final class EventBus {
    private static final List<Consumer<Object>> SUBSCRIBERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private EventBus() {
    }

    public static void register(Consumer<Object> subscriber) {
        SUBSCRIBERS.add(subscriber);
    }

    public static void post(Object event) {
        for (Consumer<Object> subscriber : SUBSCRIBERS) {
            MAIN.post(() -> subscriber.accept(event));
        }
    }
}
