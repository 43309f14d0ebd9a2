package app.inject;

import com.google.firebase.inject.Provider;

/**
 * Decorates a dependency provider, initializing it the first time it's used and reusing the same
 * instance in each subsequent call.
 */
public class LazyProvider<T> implements Provider<T> {

  /**
   * A private sentinel, so a null from the delegate is cached too and never requested twice.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> provider;
  private volatile Object value = UNINITIALIZED;

  /**
   * Initializes a lazy-initializing provider.
   *
   * @param provider Delegate that creates the value in the first invocation.
   */
  public LazyProvider(Provider<T> provider) {
    this.provider = provider;
  }

  /**
   * Double-checked locking, which relies on the volatile fields. The delegate is dropped after its
   * single call.
   */
  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object value = this.value;
    if (value == UNINITIALIZED) {
      synchronized (this) {
        value = this.value;
        if (value == UNINITIALIZED) {
          value = provider.get();
          this.value = value;
          this.provider = null;
        }
      }
    }
    return (T) value;
  }
}
