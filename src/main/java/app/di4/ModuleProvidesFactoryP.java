package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ii.a_2;
import javax.inject.Provider;
import vh.w_2;
import vh.z_2;

/**
 * Builds z_2 by passing one w_2 and one a_2 to provideCallOkHttpClient. K, L and M all yield w_2,
 * so the provider handed in decides which one arrives.
 */
public final class ModuleProvidesFactoryP implements Factory<z_2> {
    private final NetworkModule module;
    private final Provider<w_2> interceptorProvider;
    private final Provider<a_2> loggingInterceptorProvider;

    public ModuleProvidesFactoryP(NetworkModule networkModule, Provider<w_2> provider, Provider<a_2> provider2) {
        this.module = networkModule;
        this.interceptorProvider = provider;
        this.loggingInterceptorProvider = provider2;
    }

    public static ModuleProvidesFactoryP create(NetworkModule networkModule, Provider<w_2> provider, Provider<a_2> provider2) {
        return new ModuleProvidesFactoryP(networkModule, provider, provider2);
    }

    public static z_2 provideNonNull(NetworkModule networkModule, w_2 interceptor, a_2 httpLoggingInterceptor) {
        return Preconditions.checkNotNull(networkModule.provideCallOkHttpClient(interceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public z_2 get() {
        // The w_2 is resolved before the a_2, and both are fetched again on every get().
        return provideNonNull(this.module, this.interceptorProvider.get(), this.loggingInterceptorProvider.get());
    }
}
