/*
 * Adapts CommonModule.provideChatRetrofit to a Dagger Factory: it holds the module plus Context
 * and OkHttpClient providers, and each get() fetches both values and hands them to the static
 * provideChatRetrofit.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for Retrofit from module.provideChatRetrofit, on the chat OkHttp client that AppComponentImpl passes in; it serves retrofitChatApi. It caches nothing.
 */
public final class ProvideStaticContentRetrofitFactory implements Factory<Retrofit> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ProvideStaticContentRetrofitFactory(CommonModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static ProvideStaticContentRetrofitFactory create(CommonModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new ProvideStaticContentRetrofitFactory(module, contextProvider, clientProvider);
  }

  /**
   * Callable without a factory instance; if the module method returns null, checkNotNull throws
   * NullPointerException carrying the message rather than passing null on.
   */
  public static Retrofit provideChatRetrofit(CommonModule module, Context context, OkHttpClient client) {
    return Preconditions.checkNotNull(module.provideChatRetrofit(context, client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // Each call fetches fresh values from both providers, context first, so any sharing of Context
    // or client depends on how those providers are scoped.
    return provideChatRetrofit(module, contextProvider.get(), clientProvider.get());
  }
}
