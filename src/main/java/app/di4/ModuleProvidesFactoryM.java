/*
 * Provides an OkHttp Interceptor through NetworkModule.provideChatHeaderInterceptor, taking
 * AppPreferences and a SecureTokenStore. The factory holds the module and two providers; get()
 * resolves the providers and passes their values to the static provideNonNull, which invokes the
 * module.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * Third Interceptor factory alongside K and L, taking the same AppPreferences and SecureTokenStore. It
 * calls provideChatHeaderInterceptor, so it must not be substituted for the other two.
 */
public final class ModuleProvidesFactoryM implements Factory<Interceptor> {
    private final NetworkModule module;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<SecureTokenStore> secureTokenStoreProvider;

    public ModuleProvidesFactoryM(NetworkModule networkModule, Provider<AppPreferences> provider, Provider<SecureTokenStore> provider2) {
        this.module = networkModule;
        this.appPreferencesProvider = provider;
        this.secureTokenStoreProvider = provider2;
    }

    public static ModuleProvidesFactoryM create(NetworkModule networkModule, Provider<AppPreferences> provider, Provider<SecureTokenStore> provider2) {
        return new ModuleProvidesFactoryM(networkModule, provider, provider2);
    }

    public static Interceptor provideNonNull(NetworkModule networkModule, AppPreferences appPreferences, SecureTokenStore secureTokenStore) {
        // Preconditions.checkNotNull turns a null interceptor into NullPointerException with the
        // fixed message instead of returning null to the caller.
        return Preconditions.checkNotNull(networkModule.provideChatHeaderInterceptor(appPreferences, secureTokenStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Interceptor get() {
        // AppPreferences is resolved before SecureTokenStore, and the module method runs once per
        // call; this class caches nothing.
        return provideNonNull(this.module, this.appPreferencesProvider.get(), this.secureTokenStoreProvider.get());
    }
}
