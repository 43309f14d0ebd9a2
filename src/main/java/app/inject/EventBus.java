package app.inject;

import a4.b_2;
import a4.c_2;
import com.google.firebase.components.Preconditions;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Simple EventBus for registering events.
 */
class EventBus implements a4.d_2, c_2 {

    private final Executor executor;
    /**
     * Inner map is keyed by subscriber and holds the executor it registered with, so registering
     * the same subscriber again for a type replaces its executor.
     */
    private final Map<Class<?>, ConcurrentHashMap<b_2<Object>, Executor>> subscribers = new HashMap<>();
    private Queue<a4.a_2<?>> queue = new ArrayDeque<>();

    /**
     * Creates an EventBus holding the given executor.
     *
     * @param executor Default executor; subscribers are notified on the executor they registered with.
     */
    EventBus(Executor executor) {
        this.executor = executor;
    }

    @SuppressWarnings({"cast", "unchecked"})
    private synchronized Set<Map.Entry<b_2<Object>, Executor>> subscribersFor(a4.a_2<?> event) {
        ConcurrentHashMap<b_2<Object>, Executor> subscribersForType =
                (ConcurrentHashMap<b_2<Object>, Executor>) subscribers.get(event.b());
        return subscribersForType == null ? Collections.<Map.Entry<b_2<Object>, Executor>>emptySet() : subscribersForType.entrySet();
    }

    private static void notifySubscriber(Map.Entry<b_2<Object>, Executor> e, a4.a_2<?> event) {
        e.getKey().a(event);
    }

    /**
     * The per-type map is created on first registration for that type. Each argument goes through
     * Preconditions.checkNotNull before anything is stored.
     */
    @Override
    public synchronized <T> void a(Class<T> type, Executor executor, b_2<? super T> subscriber) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(executor);

        if (!subscribers.containsKey(type)) {
            subscribers.put(type, new ConcurrentHashMap<>());
        }
        @SuppressWarnings("unchecked")
        b_2<Object> narrowed = (b_2<Object>) subscriber;
        subscribers.get(type).put(narrowed, executor);
    }

    /**
     * Only the first call replays anything. Clearing queue under the lock makes every later post()
     * deliver directly. Replay runs outside the lock, in posting order.
     */
    void drainQueue() {
        Queue<a4.a_2<?>> oldQueue = null;

        synchronized (this) {
            if (queue != null) {
                oldQueue = queue;
                queue = null;
            }
        }

        if (oldQueue != null) {
            for (a4.a_2<?> event : oldQueue) {
                post(event);
            }
        }
    }

    public void post(a4.a_2<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // Events are queued until the queue has been drained once.
            if (queue != null) {
                queue.add(event);
                return;
            }
        }

        // Each subscriber runs on its own registered executor. Iterating a ConcurrentHashMap view
        // tolerates registrations made during delivery.
        for (Map.Entry<b_2<Object>, Executor> subscriberEntry : subscribersFor(event)) {
            subscriberEntry.getValue().execute(() -> notifySubscriber(subscriberEntry, event));
        }
    }
}
