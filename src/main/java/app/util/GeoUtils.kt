/*
 * Provides location helpers: great-circle distance in kilometres, a delivery-point history list
 * capped at 100 entries, and display addresses built from geocoding components. formatAddress and
 * formatPlaceAddress run the same algorithm on DeliveryPointOption and PlaceOption lists. Each
 * first joins every named, typed component that is neither political nor a postal code. If that
 * gives nothing, it falls back to the first component of the most specific area type it can find,
 * from sublocality down to country, using findAddressPart or findPlaceAddressPart. If that also
 * fails, the result is "Undefined".
 */
package app.util

import app.order.DeliveryPointCache
import geocoding.DeliveryPointOption
import geocoding.PlaceOption
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class GeoUtils {
    companion object GeoHelper {

        /**
         * kotlin.math trig functions take radians, so coordinates given in degrees are converted
         * first.
         */
        private fun Double.toRadians(): Double {
            return this * PI / 180.0
        }

        private fun Double.toDegrees(): Double {
            return this * 180.0 / PI
        }

        /**
         * Uses the spherical law of cosines on coordinates in degrees. For two points on the same
         * meridian one degree of latitude apart, theta is 0, the cosine is cos(1°), acos gives 1°,
         * and the result is about 111.19 km.
         */
        fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {

            // The sign of theta has no effect, because only its cosine is used.
            val theta = lon1 - lon2
            // Until the next step, dist holds the cosine of the central angle, not a distance.
            var dist = sin(lat1.toRadians()) *  sin(lat2.toRadians()) +  cos(lat1.toRadians()) *
                        cos(lat2.toRadians()) *  cos(theta.toRadians())

            // rounding can push the cosine just outside [-1, 1], e.g. for identical points
            dist = acos(dist.coerceIn(-1.0, 1.0)).toDegrees()

            // kilometres per degree of arc
            return dist * 111.18957696000001
        }

        /**
         * Changes the list that is passed in and returns the same instance. At 100 or more
         * entries, the entry at index 0 is removed before the new one is added. A full list of 100
         * therefore stays at 100, and a list already longer than 100 keeps its size.
         */
        fun addDeliveryPointToCache(
            latitude: String,
            longitude: String,
            name: String,
            description: String?,
            pos: Long,
            listDeliveryPointCache: ArrayList<DeliveryPointCache>
        ): ArrayList<DeliveryPointCache> {
            if (listDeliveryPointCache.size >= 100) {
                listDeliveryPointCache.remove(listDeliveryPointCache[0])
            }

            listDeliveryPointCache.add(
                DeliveryPointCache(
                    latitude,
                    longitude,
                    name,
                    description,
                    pos
                )
            )

            return listDeliveryPointCache
        }

        /**
         * A null list returns "" rather than "Undefined". For components 12 [street_number], Main
         * St [route] and Springfield [locality, political], the first pass builds "12 Main St" and
         * the fallback chain is skipped.
         */
        fun formatAddress(formatOptions: List<DeliveryPointOption>?): String {
            var address = ""

            if (formatOptions != null) {
                formatOptions.forEach {
                    val types = it.types
                    val value = it.longName

                    // Components with no types or no longName are ignored by this pass.
                    if (types != null && value != null) {
                        if (!types.contains("political") && !types.contains("postal_code")) {
                            address += "$value "
                        }
                    }
                }

                // Once one step finds a name, every later isBlank check fails, so the most
                // specific available type wins. For example, with only Springfield [locality,
                // political] and a country, the result is Springfield.
                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "sublocality")
                }

                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "sublocality_level_5")
                }

                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "sublocality_level_4")
                }

                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "sublocality_level_3")
                }

                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "sublocality_level_2")
                }

                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "sublocality_level_1")
                }

                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "locality")
                }

                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "administrative_area_level_5")
                }

                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "administrative_area_level_4")
                }

                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "administrative_area_level_3")
                }

                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "administrative_area_level_2")
                }

                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "administrative_area_level_1")
                }

                if (address.isBlank()) {
                    address = findAddressPart(formatOptions, address, "country")
                }

                // Reached for an empty list, or when no component matched any of the types above.
                if (address.isBlank()) {
                    address = "Undefined"
                }
            }

            // Trimming removes the trailing space added after each joined component.
            return address.trim()
        }
        /**
         * Same steps as formatAddress, applied to PlaceOption components.
         */
        fun formatPlaceAddress(formatOptions: List<PlaceOption>?): String {
            var address = ""

            if (formatOptions != null) {
                formatOptions.forEach {
                    val types = it.types
                    val value = it.longName

                    if (types != null && value != null) {
                        if (!types.contains("political") && !types.contains("postal_code")) {
                            address += "$value "
                        }
                    }
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "sublocality")
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "sublocality_level_5")
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "sublocality_level_4")
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "sublocality_level_3")
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "sublocality_level_2")
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "sublocality_level_1")
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "locality")
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "administrative_area_level_5")
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "administrative_area_level_4")
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "administrative_area_level_3")
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "administrative_area_level_2")
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "administrative_area_level_1")
                }

                if (address.isBlank()) {
                    address = findPlaceAddressPart(formatOptions, address, "country")
                }

                if (address.isBlank()) {
                    address = "Undefined"
                }
            }

            return address.trim()
        }

        /**
         * Returns the longName of the first option whose types contain conditionType; if none
         * matches, the address passed in comes back unchanged. A match with a blank longName does
         * not stop the search. If the incoming address is already non-blank, the loop stops after
         * checking the first option.
         */
        fun findAddressPart(list: List<DeliveryPointOption>, address: String, conditionType: String): String {
            var newAddress = address
            for (option in list) {
                val types = option.types
                val value = option.longName

                if (types != null && value != null) {
                    if (types.contains(conditionType)) {
                        newAddress = value
                    }
                }

                if (newAddress.isNotBlank()) {
                    break
                }
            }
            return newAddress
        }

        /**
         * Same search as findAddressPart, over PlaceOption components.
         */
        fun findPlaceAddressPart(list: List<PlaceOption>, address: String, conditionType: String): String {
            var newAddress = address
            for (option in list) {
                val types = option.types
                val value = option.longName

                if (types != null && value != null) {
                    if (types.contains(conditionType)) {
                        newAddress = value
                    }
                }

                if (newAddress.isNotBlank()) {
                    break
                }
            }
            return newAddress
        }
    }
}
