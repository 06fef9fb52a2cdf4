package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pi.x_2;
import vh.z_2;

/**
 * Factory for x_2 from module.provideCallRetrofit. It caches nothing, so the caller must wrap it
 * if one shared instance is wanted.
 */
public final class ProvideConfigFactory implements Factory<x_2> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<z_2> repositoryProvider;

  public ProvideConfigFactory(CommonModule module, Provider<Context> contextProvider,
      Provider<z_2> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ProvideConfigFactory create(CommonModule module,
      Provider<Context> contextProvider, Provider<z_2> repositoryProvider) {
    return new ProvideConfigFactory(module, contextProvider, repositoryProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below.
   */
  public static x_2 provideConfig(CommonModule module, Context context,
      z_2 client) {
    return Preconditions.checkNotNull(module.provideCallRetrofit(context, client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public x_2 get() {
    // The context provider is resolved before the z_2 provider.
    return provideConfig(module, contextProvider.get(), repositoryProvider.get());
  }
}
