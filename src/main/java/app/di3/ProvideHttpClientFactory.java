package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pi.x_2;
import vh.z_2;

/**
 * Dagger factory for x_2, built by module.provideStaticContentRetrofit. It caches nothing, so
 * every get() calls the module again unless the caller wraps it.
 */
public final class ProvideHttpClientFactory implements Factory<x_2> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<z_2> repositoryProvider;

  public ProvideHttpClientFactory(CommonModule module, Provider<Context> contextProvider,
      Provider<z_2> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ProvideHttpClientFactory create(CommonModule module,
      Provider<Context> contextProvider, Provider<z_2> repositoryProvider) {
    return new ProvideHttpClientFactory(module, contextProvider, repositoryProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below.
   */
  public static x_2 provideConfig(CommonModule module, Context context,
      z_2 client) {
    return Preconditions.checkNotNull(module.provideStaticContentRetrofit(context, client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public x_2 get() {
    // Both providers are resolved on each call, context first.
    return provideConfig(module, contextProvider.get(), repositoryProvider.get());
  }
}
