/*
 * Creates both preference stores from the injected Context. The @Singleton scope means each
 * component gives the same instances to every consumer, including NetworkModule's header
 * interceptors.
 */
package app.di4

import android.content.Context
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StorageModule {

    @Provides
    @Singleton
    fun provideEncryptedPrefs(context: Context): SecureTokenStore {
        return SecureTokenStore(context)
    }

    @Provides
    @Singleton
    fun providePrefs(context: Context): AppPreferences {
        return AppPreferences(context)
    }
}
