package a4;

import java.util.concurrent.Executor;

/**
 * Registers a handler for one event type, called on the given executor.
 */
public interface c_2 {
    <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);
}
