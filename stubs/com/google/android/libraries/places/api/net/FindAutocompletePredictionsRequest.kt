// Stand-in for the Places SDK's search request (see stubs/com/google/android/libraries/places/api/Places.kt).
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds

class FindAutocompletePredictionsRequest private constructor(
    val query: String?,
    val country: String?,
    val locationBias: RectangularBounds?,
    val sessionToken: AutocompleteSessionToken?
) {
    /**
     * Only the query, country, bias and token are kept, whereas the SDK's builder also takes
     * countries, a type filter, an origin and a location restriction.
     */
    class Builder {
        private var query: String? = null
        private var country: String? = null
        private var locationBias: RectangularBounds? = null
        private var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String?) = apply { this.query = query }
        fun setCountry(country: String?) = apply { this.country = country }
        fun setLocationBias(bias: RectangularBounds?) = apply { this.locationBias = bias }
        fun setSessionToken(token: AutocompleteSessionToken?) = apply { this.sessionToken = token }
        fun build() = FindAutocompletePredictionsRequest(query, country, locationBias, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(
    val autocompletePredictions: List<com.google.android.libraries.places.api.model.AutocompletePrediction>
)
