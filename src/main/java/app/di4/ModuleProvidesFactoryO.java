package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies HttpLoggingInterceptor from provideLoggingInterceptor with no dependencies. Each get() calls the module
 * method again, and a null result throws NullPointerException.
 */
public final class ModuleProvidesFactoryO implements Factory<HttpLoggingInterceptor> {
    private final NetworkModule module;

    public ModuleProvidesFactoryO(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static ModuleProvidesFactoryO create(NetworkModule networkModule) {
        return new ModuleProvidesFactoryO(networkModule);
    }

    public static HttpLoggingInterceptor provideNonNull(NetworkModule networkModule) {
        return Preconditions.checkNotNull(networkModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideNonNull(this.module);
    }
}
