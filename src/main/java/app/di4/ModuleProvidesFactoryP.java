package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds OkHttpClient by passing one Interceptor and one HttpLoggingInterceptor to provideCallOkHttpClient. K, L and M all yield Interceptor,
 * so the provider handed in decides which one arrives.
 */
public final class ModuleProvidesFactoryP implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<Interceptor> interceptorProvider;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public ModuleProvidesFactoryP(NetworkModule networkModule, Provider<Interceptor> provider, Provider<HttpLoggingInterceptor> provider2) {
        this.module = networkModule;
        this.interceptorProvider = provider;
        this.loggingInterceptorProvider = provider2;
    }

    public static ModuleProvidesFactoryP create(NetworkModule networkModule, Provider<Interceptor> provider, Provider<HttpLoggingInterceptor> provider2) {
        return new ModuleProvidesFactoryP(networkModule, provider, provider2);
    }

    public static OkHttpClient provideNonNull(NetworkModule networkModule, Interceptor interceptor, HttpLoggingInterceptor httpLoggingInterceptor) {
        return Preconditions.checkNotNull(networkModule.provideCallOkHttpClient(interceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        // The Interceptor is resolved before the HttpLoggingInterceptor, and both are fetched again on every get().
        return provideNonNull(this.module, this.interceptorProvider.get(), this.loggingInterceptorProvider.get());
    }
}
