package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

/**
 * Factory for Retrofit from module.provideCallRetrofit. It caches nothing, so the caller must wrap it
 * if one shared instance is wanted.
 */
public final class ProvideConfigFactory implements Factory<Retrofit> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> repositoryProvider;

  public ProvideConfigFactory(CommonModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ProvideConfigFactory create(CommonModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> repositoryProvider) {
    return new ProvideConfigFactory(module, contextProvider, repositoryProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below.
   */
  public static Retrofit provideConfig(CommonModule module, Context context,
      OkHttpClient client) {
    return Preconditions.checkNotNull(module.provideCallRetrofit(context, client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // The context provider is resolved before the OkHttpClient provider.
    return provideConfig(module, contextProvider.get(), repositoryProvider.get());
  }
}
