/*
 * Adapts CommonModule.provideRetrofit to a Dagger Factory: the constructor stores the module and
 * two providers, and each get() pulls a Context and an OkHttpClient from them and passes both
 * through the static provideRetrofit.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for Retrofit from module.provideRetrofit (the default Retrofit, on the standard OkHttp client). It caches nothing; AppComponentImpl wraps it.
 */
public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ProvideRetrofitFactory(CommonModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static ProvideRetrofitFactory create(CommonModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new ProvideRetrofitFactory(module, contextProvider, clientProvider);
  }

  /**
   * Static so a caller that already holds the arguments can skip the providers; a null from the
   * module throws NullPointerException with the given message instead of being returned.
   */
  public static Retrofit provideRetrofit(CommonModule module, Context context, OkHttpClient client) {
    return Preconditions.checkNotNull(module.provideRetrofit(context, client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, context before client, since Java evaluates
    // arguments left to right.
    return provideRetrofit(module, contextProvider.get(), clientProvider.get());
  }
}
