/*
 * Supplies Gson to Dagger from NetworkModule.provideGson, which takes no arguments. get() passes
 * the module to the static provideNonNull, and a null Gson throws NullPointerException.
 */
package app.di4;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvidesGsonFactoryN implements Factory<Gson> {
    private final NetworkModule module;

    public ModuleProvidesGsonFactoryN(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static ModuleProvidesGsonFactoryN create(NetworkModule networkModule) {
        return new ModuleProvidesGsonFactoryN(networkModule);
    }

    public static Gson provideNonNull(NetworkModule networkModule) {
        return Preconditions.checkNotNull(networkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Gson get() {
        // Nothing is cached here: each call invokes provideGson again.
        return provideNonNull(this.module);
    }
}
