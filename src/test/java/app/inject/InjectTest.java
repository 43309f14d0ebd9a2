/*
 * Unit tests of the inject helpers: EventBus holds published events until drainQueue and then
 * hands each to its subscriber's executor, LazyProvider calls its delegate once across repeated
 * gets, and SetProvider builds its set on the first get and keeps adding later contributors to it.
 */
package app.inject;

import static org.junit.Assert.*;

import com.google.firebase.inject.Provider;

import java.util.*;
import java.util.concurrent.Executor;

import org.junit.Test;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public class InjectTest {

    @Test
    public void eventBusQueuesUntilDrainThenUsesSubscriberExecutor() {
        EventBus bus = new EventBus(Runnable::run);
        List<Object> seen = new ArrayList<>();
        List<Runnable> pending = new ArrayList<>();
        // The subscriber's executor only collects tasks in pending, so delivery can be run by
        // hand.
        Executor deferred = pending::add;
        EventHandler<String> handler = seen::add;
        bus.subscribe(String.class, deferred, handler);

        Event<String> first = new Event<>(String.class, "first");
        Event<String> second = new Event<>(String.class, "second");
        bus.publish(first);
        bus.publish(second);
        // Publishing alone delivers nothing: the events wait in the bus's queue.
        assertTrue(pending.isEmpty());

        bus.drainQueue();
        assertEquals(2, pending.size());
        pending.forEach(Runnable::run);
        assertEquals(Arrays.asList(first, second), seen);

        // Subscribing the same handler again replaces its executor: the third event is seen once,
        // and pending still holds only the two earlier tasks.
        bus.subscribe(String.class, Runnable::run, handler);
        Event<String> third = new Event<>(String.class, "third");
        bus.publish(third);
        bus.publish(new Event<>(Integer.class, 1));
        bus.drainQueue();
        assertEquals(Arrays.asList(first, second, third), seen);
        assertEquals(2, pending.size());
    }

    @Test
    public void lazyProviderCallsDelegateOnceAndCachesNull() {
        int[] calls = {0};
        LazyProvider<String> lazy = new LazyProvider<>(() -> {
            calls[0]++;
            return null;
        });
        // A null result is cached too: the second get does not call the delegate.
        assertNull(lazy.get());
        assertNull(lazy.get());
        assertEquals(1, calls[0]);
    }

    @Test
    public void setProviderResolvesOnFirstGetAndShowsLaterContributions() {
        int[] calls = {0};
        SetProvider<String> provider = new SetProvider<>(Collections.<Provider<String>>singletonList(() -> "a"));
        provider.addContributor(() -> {
            calls[0]++;
            return "b";
        });
        assertEquals(0, calls[0]);

        Set<String> set = provider.get();
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), set);
        provider.addContributor(() -> "c");
        // The returned set is live: a contributor added after get shows up in it, and the earlier
        // contributor is not called again.
        assertTrue(set.contains("c"));
        assertEquals(1, calls[0]);
    }
}
