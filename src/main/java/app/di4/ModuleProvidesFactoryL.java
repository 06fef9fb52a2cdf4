/*
 * Registers NetworkModule.provideCallHeaderInterceptor with Dagger as a Factory<Interceptor>,
 * using AppPreferences and a SecureTokenStore as inputs. get() resolves both, preferences first,
 * and forwards them with the module to the static provideNonNull, which makes the call and rejects
 * null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * Takes the same inputs and yields the same type as ModuleProvidesFactoryK and
 * ModuleProvidesFactoryM; only the module method it calls tells them apart.
 */
public final class ModuleProvidesFactoryL implements Factory<Interceptor> {
    private final NetworkModule module;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<SecureTokenStore> secureTokenStoreProvider;

    public ModuleProvidesFactoryL(NetworkModule networkModule, Provider<AppPreferences> provider, Provider<SecureTokenStore> provider2) {
        this.module = networkModule;
        this.appPreferencesProvider = provider;
        this.secureTokenStoreProvider = provider2;
    }

    public static ModuleProvidesFactoryL create(NetworkModule networkModule, Provider<AppPreferences> provider, Provider<SecureTokenStore> provider2) {
        return new ModuleProvidesFactoryL(networkModule, provider, provider2);
    }

    public static Interceptor provideNonNull(NetworkModule networkModule, AppPreferences appPreferences, SecureTokenStore secureTokenStore) {
        // A null from provideCallHeaderInterceptor raises NullPointerException here, before any
        // caller receives the interceptor.
        return Preconditions.checkNotNull(networkModule.provideCallHeaderInterceptor(appPreferences, secureTokenStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Interceptor get() {
        return provideNonNull(this.module, this.appPreferencesProvider.get(), this.secureTokenStoreProvider.get());
    }
}
