/*
 * Dagger factory that builds SecureTokenStore from a Context provider.
 */
package prefs;

import android.content.Context;

import app.common.prefs.SecureTokenStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SecureTokenStore's @Inject constructor: a new instance on every get().
 */
public final class SecureTokenStoreFactory implements Factory<SecureTokenStore> {
  private final Provider<Context> contextProvider;

  public SecureTokenStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureTokenStore get() {
    // Fetches a Context on each call, so separate get() calls never share one SecureTokenStore.
    return newInstance(contextProvider.get());
  }

  public static SecureTokenStoreFactory create(Provider<Context> contextProvider) {
    return new SecureTokenStoreFactory(contextProvider);
  }

  /**
   * Construction path shared by get() and by callers holding a Context.
   */
  public static SecureTokenStore newInstance(Context context) {
    return new SecureTokenStore(context);
  }
}
