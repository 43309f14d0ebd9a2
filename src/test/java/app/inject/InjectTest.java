package app.inject;

import static org.junit.Assert.*;

import com.google.firebase.inject.Provider;

import java.util.*;
import java.util.concurrent.Executor;

import org.junit.Test;

import a4.a_2;
import a4.b_2;

public class InjectTest {

    @Test
    public void eventBusQueuesUntilDrainThenUsesSubscriberExecutor() {
        EventBus bus = new EventBus(Runnable::run);
        List<Object> seen = new ArrayList<>();
        List<Runnable> pending = new ArrayList<>();
        Executor deferred = pending::add;
        b_2<String> handler = seen::add;
        bus.a(String.class, deferred, handler);

        a_2<String> first = new a_2<>(String.class);
        a_2<String> second = new a_2<>(String.class);
        bus.post(first);
        bus.post(second);
        assertTrue(pending.isEmpty());

        bus.drainQueue();
        assertEquals(2, pending.size());
        pending.forEach(Runnable::run);
        assertEquals(Arrays.asList(first, second), seen);

        bus.a(String.class, Runnable::run, handler);
        a_2<String> third = new a_2<>(String.class);
        bus.post(third);
        bus.post(new a_2<>(Integer.class));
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
        assertTrue(set.contains("c"));
        assertEquals(1, calls[0]);
    }
}
