/*
 * Produces the FirebaseEventLogger from CommonModule.provideStorage, using the Context taken from
 * contextProvider on each get(); AppComponentImpl memoizes it and returns it from dataSource().
 */
package app.di3;

import android.content.Context;

import analytics.FirebaseEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCacheFactory implements Factory<FirebaseEventLogger> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  public ProvideCacheFactory(CommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideCacheFactory create(CommonModule module, Provider<Context> contextProvider) {
    return new ProvideCacheFactory(module, contextProvider);
  }

  public static FirebaseEventLogger provideCache(CommonModule module, Context context) {
    return Preconditions.checkNotNull(module.provideStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseEventLogger get() {
    // Reads the Context again on each call; with AppComponentImpl's memoized context provider, it
    // gets the same Context each time.
    return provideCache(module, contextProvider.get());
  }
}
