/*
 * Supplies the CognitoUserPool by passing the provider's Context to
 * CommonModule.provideCognitoUserPool, checked for null. AppComponentImpl memoizes it and returns
 * it from cognitoUserPool(), and ActivityComponentImpl hands it to setCognitoUserPool for each
 * injected activity.
 */
package app.di3;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideUserPoolFactory implements Factory<CognitoUserPool> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  public ProvideUserPoolFactory(CommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideUserPoolFactory create(CommonModule module,
      Provider<Context> contextProvider) {
    return new ProvideUserPoolFactory(module, contextProvider);
  }

  public static CognitoUserPool provideUserPool(CommonModule module, Context context) {
    return Preconditions.checkNotNull(module.provideCognitoUserPool(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CognitoUserPool get() {
    // The Context is resolved only here, so no pool is built until the first get().
    return provideUserPool(module, contextProvider.get());
  }
}
