// Stand-in for the Google Places SDK (com.google.android.libraries.places is not served here). Place search
// is a map service that is not rebuilt: this plain local stand-in answers from a small table of places it
// holds (StandInPlaces), reaching no outside service. Only the members the app calls.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var initialized = false

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun initializeWithNewPlacesApiEnabled(context: Context, apiKey: String) {
        initialized = true
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(initialized) { "Places must be initialized first." }
        return PlacesClient.StandIn()
    }
}
