/*
 * Exposes the Context from ApplicationModule.provideContext as a Dagger Factory and throws
 * NullPointerException if the module yields null; AppComponentImpl memoizes it, and every factory
 * there that takes a Context reads that instance.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ProvideContextFactory create(ApplicationModule module) {
    return new ProvideContextFactory(module);
  }

  public static Context provideContext(ApplicationModule module) {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
