/*
 * Dagger module that supplies app-wide platform and SDK objects, all derived from the Application.
 * provideContext turns the bound Application into the Context that every other Context-taking
 * provider here receives, so the graph must bind an Application for any of them to resolve. No
 * provider here carries a scope annotation, so Dagger calls them on each injection; anything
 * shared comes from getInstance calls or, for Places, from the SDK's own one-time setup.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.auth.CognitoUserPoolProvider
import app.call.CallController
import app.order.DeliveryPointDraft
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.Module
import dagger.Provides
import com.google.android.gms.location.FusedLocationProviderClient
import th.`in`.robinhood.R

@Module
open class AppModule {
    /**
     * Each injection gets a fresh token, so each injector starts its own autocomplete session.
     */
    @Provides
    fun provideAutocompleteSessionToken(): AutocompleteSessionToken {
      return AutocompleteSessionToken.newInstance()
    }

    @Provides
    fun provideCognitoUserPool(context: Context): CognitoUserPool {
        val cognitoUserPoolProvider = CognitoUserPoolProvider.create(context)
        return cognitoUserPoolProvider.userPool
    }

    @Provides
    fun provideContext(application: Application): Context = application

    @Provides
    fun provideFacebookAppEventsLogger(context: Context): AppEventsLogger =
            AppEventsLogger.newLogger(context)

    @Provides fun provideFusedLocationClient(context: Context): FusedLocationProviderClient {
        // Play services' fused provider is a device service the host lacks: its stand-in answers from LocationManager.
        return devicelocation.DeviceFusedLocationClient(context)
    }

    @Provides fun providePlacesClient(context: Context): PlacesClient {
        // Initialize the SDK
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(context, context.getString(R.string.google_maps_key))
        }

// Create a new PlacesClient instance
        return Places.createClient(context)
    }

    @Provides
    fun provideResources(context: Context): Resources = context.resources

    @Provides
    fun provideWeClient(context: Context): CallController =
            CallController.getInstance(context)

    @Provides
    fun provideDeliveryPointDraft(): DeliveryPointDraft = DeliveryPointDraft.getInstance()
}
