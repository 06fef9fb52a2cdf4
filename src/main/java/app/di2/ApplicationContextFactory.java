/*
 * Supplies the app-wide Context as a dependency. It reads the Application from its provider and
 * passes it through AppModule.provideContext.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context>
{
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public ApplicationContextFactory(AppModule module, Provider<Application> applicationProvider)
    {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Asks applicationProvider for the Application on every call rather than holding one, then
     * runs the same null-checked path as proxyApplicationContext.
     */
    @Override
    public Context get()
    {
        return proxyApplicationContext(module, applicationProvider.get());
    }

    public static ApplicationContextFactory create(AppModule module, Provider<Application> applicationProvider)
    {
        return new ApplicationContextFactory(module, applicationProvider);
    }

    /**
     * If provideContext returns null, checkNotNull throws a NullPointerException with this message
     * instead of passing null on to dependents.
     */
    public static Context proxyApplicationContext(AppModule instance, Application application)
    {
        return Preconditions.checkNotNull(instance.provideContext(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
