package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pi.x_2;
import vh.z_2;

/**
 * Dagger factory for x_2 from module.provideChatRetrofit, on the chat OkHttp client that AppComponentImpl passes in; it serves retrofitChatApi. It caches nothing.
 */
public final class ProvideStaticContentRetrofitFactory implements Factory<x_2> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<z_2> clientProvider;

  public ProvideStaticContentRetrofitFactory(CommonModule module, Provider<Context> contextProvider,
      Provider<z_2> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static ProvideStaticContentRetrofitFactory create(CommonModule module,
      Provider<Context> contextProvider, Provider<z_2> clientProvider) {
    return new ProvideStaticContentRetrofitFactory(module, contextProvider, clientProvider);
  }

  public static x_2 provideChatRetrofit(CommonModule module, Context context, z_2 client) {
    return Preconditions.checkNotNull(module.provideChatRetrofit(context, client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public x_2 get() {
    return provideChatRetrofit(module, contextProvider.get(), clientProvider.get());
  }
}
