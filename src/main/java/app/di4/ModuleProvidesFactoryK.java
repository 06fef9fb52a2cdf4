/*
 * Supplies an OkHttp Interceptor built by NetworkModule.provideAppHeaderInterceptor from
 * AppPreferences and a SecureTokenStore. get() resolves both providers, preferences first, and
 * passes them with the module to the static provideNonNull, where a null result is rejected.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * One of three factories, with L and M, that build Interceptor from the same AppPreferences and
 * SecureTokenStore. This one calls provideAppHeaderInterceptor, so swapping factories changes
 * which module method runs.
 */
public final class ModuleProvidesFactoryK implements Factory<Interceptor> {
    private final NetworkModule module;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<SecureTokenStore> secureTokenStoreProvider;

    public ModuleProvidesFactoryK(NetworkModule networkModule, Provider<AppPreferences> provider, Provider<SecureTokenStore> provider2) {
        this.module = networkModule;
        this.appPreferencesProvider = provider;
        this.secureTokenStoreProvider = provider2;
    }

    public static ModuleProvidesFactoryK create(NetworkModule networkModule, Provider<AppPreferences> provider, Provider<SecureTokenStore> provider2) {
        return new ModuleProvidesFactoryK(networkModule, provider, provider2);
    }

    /**
     * The parameter order is fixed by the module signature. Because the two types differ, swapping
     * the arguments fails to compile rather than binding the wrong value.
     */
    public static Interceptor provideNonNull(NetworkModule networkModule, AppPreferences appPreferences, SecureTokenStore secureTokenStore) {
        return Preconditions.checkNotNull(networkModule.provideAppHeaderInterceptor(appPreferences, secureTokenStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Interceptor get() {
        // Each call invokes the module method again. If the AppPreferences provider throws, the
        // token store is never resolved.
        return provideNonNull(this.module, this.appPreferencesProvider.get(), this.secureTokenStoreProvider.get());
    }
}
