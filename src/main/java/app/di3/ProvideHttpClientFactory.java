/*
 * Builds a Retrofit by passing a Context and an OkHttpClient to the module; AppComponentImpl
 * supplies the shared clientProvider client and exposes the result through
 * retrofitStaticContent().
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for Retrofit, built by module.provideStaticContentRetrofit. It caches nothing, so
 * every get() calls the module again unless the caller wraps it.
 */
public final class ProvideHttpClientFactory implements Factory<Retrofit> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> repositoryProvider;

  public ProvideHttpClientFactory(CommonModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ProvideHttpClientFactory create(CommonModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> repositoryProvider) {
    return new ProvideHttpClientFactory(module, contextProvider, repositoryProvider);
  }

  /**
   * A static entry point that takes explicit arguments; a null from the module throws
   * NullPointerException with this message.
   */
  public static Retrofit provideConfig(CommonModule module, Context context,
      OkHttpClient client) {
    return Preconditions.checkNotNull(module.provideStaticContentRetrofit(context, client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // The Context is resolved before the client; both come from their providers on every call,
    // since this factory stores neither.
    return provideConfig(module, contextProvider.get(), repositoryProvider.get());
  }
}
