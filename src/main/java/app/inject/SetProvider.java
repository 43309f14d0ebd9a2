/*
 * Collects element providers and turns them into one set on the first get. On that call each
 * queued provider is resolved into a concurrent set, and contributors added afterwards are
 * resolved immediately into that same set. get returns an unmodifiable view of the live set, so
 * views handed out earlier also show later contributions.
 */
package app.inject;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A Set Provider that supports contributing elements to it and resolving the elements when {@link
 * #get()} is first invoked and contributions stopped.
 */
class SetProvider<T> implements Provider<Set<T>> {

  private volatile Set<T> set = null;
  private volatile Set<Provider<T>> contributingProviders = Collections.newSetFromMap(new ConcurrentHashMap<>());

  @SuppressWarnings({"rawtypes", "unsafe"})
  static SetProvider<?> fromCollection(Collection<Provider<?>> contributingProviders) {
    return new SetProvider((Set) contributingProviders);
  }

  SetProvider(Collection<Provider<T>> providers) {
    this.contributingProviders.addAll(providers);
  }

  private synchronized void resolveContributions() {
    for (Provider<T> provider : contributingProviders) {
      this.set.add(provider.get());
    }
    // Dropped once resolved; addContributor no longer touches it because set is non-null from here
    // on.
    this.contributingProviders = null;
  }

  synchronized void addContributor(Provider<T> contributor) {
    if (this.set == null) {
      this.contributingProviders.add(contributor);
    } else {
      this.set.add(contributor.get());
    }
  }

  @Override
  public Set<T> get() {
    if (this.set == null) {
      synchronized (this) {
        if (this.set == null) {
          this.set = Collections.newSetFromMap(new ConcurrentHashMap<>());
          resolveContributions();
        }
      }
    }
    return Collections.unmodifiableSet(set);
  }

}
