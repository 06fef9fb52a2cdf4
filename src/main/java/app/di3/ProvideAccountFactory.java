/*
 * Supplies the HttpLoggingInterceptor from CommonModule.provideLogging and fails fast if the
 * module returns null; AppComponentImpl wraps it in SingleCheck, so the three client chains share
 * one instance.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Factory for HttpLoggingInterceptor from module.provideLogging, with no inputs. Each get() calls the module again.
 */
public final class ProvideAccountFactory implements Factory<HttpLoggingInterceptor> {
  private final CommonModule module;

  public ProvideAccountFactory(CommonModule module) {
    this.module = module;
  }

  public static ProvideAccountFactory create(CommonModule module) {
    return new ProvideAccountFactory(module);
  }

  /**
   * The static form lets a caller pass a module directly without the factory object; get() goes
   * through it.
   */
  public static HttpLoggingInterceptor provideAccount(CommonModule module) {
    return Preconditions.checkNotNull(module.provideLogging(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideAccount(module);
  }
}
