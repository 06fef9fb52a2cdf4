// Stand-in for the Places SDK's client (see stubs/com/google/android/libraries/places/api/Places.kt). It
// searches a small table of places held here, by name or area, and reaches no outside service.
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>

    class StandIn : PlacesClient {
        private class Entry(val id: String, val name: String, val area: String, val latLng: LatLng)

        private val places = listOf(
            Entry("place-1", "Siam Square", "Pathum Wan, Bangkok", LatLng(13.7455, 100.5340)),
            Entry("place-2", "Chatuchak Market", "Chatuchak, Bangkok", LatLng(13.7999, 100.5500)),
            Entry("place-3", "Silom Complex", "Bang Rak, Bangkok", LatLng(13.7291, 100.5350)),
            Entry("place-4", "Central World", "Pathum Wan, Bangkok", LatLng(13.7466, 100.5393)),
        )

        // Country, location bias and session token are ignored, unlike the Places SDK, which uses
        // country and bias to restrict or weight results.
        override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
            val query = request.query.orEmpty().trim()
            val found = places.filter {
                query.isNotEmpty() && (it.name.contains(query, true) || it.area.contains(query, true))
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse(found.map { AutocompletePrediction(it.id, it.name, it.area) }))
        }

        // placeFields is ignored and id, name and position are always filled, unlike the Places
        // SDK, which returns only the requested fields.
        override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
            val entry = places.firstOrNull { it.id == request.placeId }
                ?: return Tasks.forException(ApiException(Status(9011, "NOT_FOUND")))
            return Tasks.forResult(FetchPlaceResponse(Place(entry.id, entry.name, entry.latLng)))
        }
    }
}
