package app.di3

import android.content.Context
import android.content.res.Resources
import dagger.Module
import dagger.Provides

/**
 * Holds the application context for CommonComponent (AppComponentImpl's contextModule): the
 * Context and its Resources.
 */
@Module
class ApplicationModule(private val context: Context) {

    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideResources(context: Context): Resources = context.resources
}
