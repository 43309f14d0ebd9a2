/*
 * Routes published events to the handlers registered for the event's exact class, running each
 * handler on the executor it was subscribed with. Events published before the first drainQueue
 * call are held in a queue and replayed by that call. After that call, publish dispatches at once.
 * The subscriber map and the queue field are guarded by the bus's own lock, while dispatch walks a
 * ConcurrentHashMap entry view after releasing it, so subscribe and unsubscribe do not wait on
 * handlers.
 */
package app.inject;

import com.google.firebase.components.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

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
class EventBus implements Publisher, Subscriber {

    private final Executor executor;
    /**
     * Keyed by event class, then by handler. Subscribing the same handler again for a type
     * replaces its executor, so it is still notified once per event.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribers = new HashMap<>();
    /**
     * Non-null until drainQueue swaps it out; null is what tells publish to deliver directly.
     */
    private Queue<Event<?>> queue = new ArrayDeque<>();

    /**
     * Creates an EventBus holding the given executor.
     *
     * @param executor Default executor; subscribers are notified on the executor they registered with.
     */
    EventBus(Executor executor) {
        this.executor = executor;
    }

    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> subscribersFor(Event<?> event) {
        ConcurrentHashMap<EventHandler<Object>, Executor> subscribersForType =
                subscribers.get(event.getType());
        // Returns the live entry view, so publish iterates it outside the lock and may see
        // subscriptions made during dispatch without a ConcurrentModificationException.
        return subscribersForType == null ? Collections.<Map.Entry<EventHandler<Object>, Executor>>emptySet() : subscribersForType.entrySet();
    }

    @SuppressWarnings("unchecked")
    private static void notifySubscriber(Map.Entry<EventHandler<Object>, Executor> e, Event<?> event) {
        // Unchecked cast: a handler is stored only under a type it accepts, and events are looked
        // up by getType().
        e.getKey().handle((Event<Object>) event);
    }

    @Override
    public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> subscriber) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(executor);

        // Inner maps are created on the first subscribe for a type and kept even when unsubscribe
        // empties them.
        if (!subscribers.containsKey(type)) {
            subscribers.put(type, new ConcurrentHashMap<>());
        }
        @SuppressWarnings("unchecked")
        EventHandler<Object> narrowed = (EventHandler<Object>) subscriber;
        subscribers.get(type).put(narrowed, executor);
    }

    /**
     * Registers with the bus's default executor.
     */
    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> subscriber) {
        subscribe(type, executor, subscriber);
    }

    @Override
    public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> subscriber) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(subscriber);

        if (subscribers.containsKey(type)) {
            // Removing a handler that was never subscribed for the type does nothing.
            subscribers.get(type).remove(subscriber);
        }
    }

    /**
     * Only the first call replays anything. Clearing queue under the lock makes every later publish()
     * deliver directly. Replay runs outside the lock, in posting order.
     */
    void drainQueue() {
        Queue<Event<?>> oldQueue = null;

        synchronized (this) {
            if (queue != null) {
                oldQueue = queue;
                queue = null;
            }
        }

        if (oldQueue != null) {
            for (Event<?> event : oldQueue) {
                publish(event);
            }
        }
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // Events are queued until the queue has been drained once.
            if (queue != null) {
                queue.add(event);
                return;
            }
        }

        for (Map.Entry<EventHandler<Object>, Executor> subscriberEntry : subscribersFor(event)) {
            // Each handler becomes its own task, and publish returns without waiting for any of
            // them.
            subscriberEntry.getValue().execute(() -> notifySubscriber(subscriberEntry, event));
        }
    }
}
