package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pi.x_2;
import vh.z_2;

/**
 * Dagger factory for x_2 from module.provideRetrofit (the default Retrofit, on the standard OkHttp client). It caches nothing; AppComponentImpl wraps it.
 */
public final class ProvideRetrofitFactory implements Factory<x_2> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<z_2> clientProvider;

  public ProvideRetrofitFactory(CommonModule module, Provider<Context> contextProvider,
      Provider<z_2> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static ProvideRetrofitFactory create(CommonModule module,
      Provider<Context> contextProvider, Provider<z_2> clientProvider) {
    return new ProvideRetrofitFactory(module, contextProvider, clientProvider);
  }

  public static x_2 provideRetrofit(CommonModule module, Context context, z_2 client) {
    return Preconditions.checkNotNull(module.provideRetrofit(context, client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public x_2 get() {
    return provideRetrofit(module, contextProvider.get(), clientProvider.get());
  }
}
