/*
 * Adapts ApiServiceModule.provideMenuModifierApi to a Factory<MenuModifierApi>. get() resolves
 * Retrofit and hands it, with the module, to the static provideNonNull, which performs the call
 * and throws NullPointerException with a fixed message on a null result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.menu.api.MenuModifierApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ModuleProvidesFactoryO1 implements Factory<MenuModifierApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ModuleProvidesFactoryO1(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static ModuleProvidesFactoryO1 create(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        return new ModuleProvidesFactoryO1(apiServiceModule, provider);
    }

    /**
     * Static entry point for callers that already have a Retrofit and need no provider.
     */
    public static MenuModifierApi provideNonNull(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(apiServiceModule.provideMenuModifierApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MenuModifierApi get() {
        return provideNonNull(this.module, this.retrofitProvider.get());
    }
}
