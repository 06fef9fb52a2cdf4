/*
 * Provides companion-object helpers for three jobs: keeping a capped, time-pruned list of cached
 * delivery points held by a DeliveryPointRepository, measuring great-circle distance between two
 * coordinates, and building an address title from geocoding components. Both cache helpers read
 * deliveryPoints, edit that list, then assign it back to the property. formatAddress drives
 * findAddressComponent through a fixed order of component types until a non-blank title turns up.
 */
package geo

import app.delivery.DeliveryPointRepository
import app.delivery.model.DeliveryPointOption
import app.logging.Logger2
import app.order.DeliveryPointCache
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class GeoUtils {
    companion object {
        /**
         * This removes delivery points older than 15 days
         */
        fun pruneOldEntries(
            currentTimeStamp: Long,
            useCase: DeliveryPointRepository
        ) {
            // Removals are collected first and applied afterwards, so the for loop never removes
            // from the list it is iterating.
            val currentEntries = useCase.deliveryPoints
            val forRemoval: MutableList<DeliveryPointCache> = arrayListOf()

            for (entry in currentEntries) {
                val timestamp = entry.timestamp

                val difference = currentTimeStamp - timestamp

                // Long milliseconds divided by 86,400,000 truncates to whole days: 15.9 days gives
                // 15 and is kept, 16 days gives 16 and is removed; a timestamp ahead of
                // currentTimeStamp gives a negative count and is kept.
                val daysDifference = difference / (1000 * 60 * 60 * 24)

                if (daysDifference > 15) {
                    forRemoval.add(entry)
                }
            }

            // An exception during removal is caught and logged through Logger2 below, and the list
            // is still assigned back in whatever state it reached.
            val runCatch = kotlin.runCatching {
                for (removal in forRemoval) {
                    if (currentEntries.contains(removal)) {
                        currentEntries.remove(removal)
                    }
                }
            }

            runCatch.getOrElse {
                Logger2.logError(it)
            }

            useCase.deliveryPoints = currentEntries
        }

        /**
         * This calculates the distance given two lat/lng coordinates in KM
         */
        fun distanceKm(
            lat1: Double,
            lng1: Double,
            lat2: Double,
            lng2: Double
        ): Double {
            // The spherical law of cosines gives the central angle, and coerceIn stops rounding
            // such as 1.0000000000000002 for identical points from making acos return NaN; two
            // equator points one degree of longitude apart give cos(1°), so 1 degree times the
            // factor, about 111.19 km.
            return acos(
                (sin(lat1.toRadians()) * sin(lat2.toRadians())
                        + cos(lat1.toRadians()) * cos(lat2.toRadians()) * cos((lng1 - lng2).toRadians())).coerceIn(-1.0, 1.0)
            ).toDegrees() * 111.18957696000001
        }

        private fun Double.toRadians(): Double {
            return this * Math.PI / 180.0
        }

        private fun Double.toDegrees(): Double {
            return this * 180.0 / Math.PI
        }

        /**
         * A null list returns an empty string; a non-null list, even an empty one, never returns
         * blank and falls back to Undefined.
         */
        fun formatAddress(geoData: List<DeliveryPointOption>?): String {
            var suggestedTitle = ""
            if (geoData != null) {
                for (data in geoData) {
                    val types = data.types
                    // Components lacking types or longName, or tagged political or postal_code,
                    // are skipped; the rest are joined in list order, so street_number 12 then
                    // route Main Rd give 12 Main Rd after the final trim.
                    if (types == null || data.longName == null || types.contains("political") || types.contains("postal_code")) {
                        continue
                    }

                    suggestedTitle += "${data.longName} "
                }

                // Each fallback runs only while the title is still blank, trying sublocality,
                // sublocality levels 5 to 1, locality, administrative areas 5 to 1, then country.
                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "sublocality"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "sublocality_level_5"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "sublocality_level_4"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "sublocality_level_3"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "sublocality_level_2"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "sublocality_level_1"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "locality"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "administrative_area_level_5"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "administrative_area_level_4"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "administrative_area_level_3"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "administrative_area_level_2"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "administrative_area_level_1"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = findAddressComponent(
                        geoData,
                        suggestedTitle, "country"
                    )
                }

                if (suggestedTitle.isBlank()) {
                    suggestedTitle = "Undefined"
                }
            }

            return suggestedTitle.trim()
        }

        /**
         * With a blank address, returns the longName of the first component whose types contain
         * conditionType and whose name is non-blank, or address unchanged if none matches or the
         * list is empty; a non-blank address stops the loop after the first element, so only that
         * element can replace it.
         */
        fun findAddressComponent(
            list: List<DeliveryPointOption>,
            address: String,
            conditionType: String
        ): String {
            var suggestedTitle1 = address
            for (data in list) {
                val types = data.types
                val name = data.longName

                if (types != null && name != null && types.contains(conditionType)) {
                    suggestedTitle1 = name
                }

                if (suggestedTitle1.isNotBlank())
                    break
            }
            return suggestedTitle1
        }

        /**
         * This adds a new delivery point entry, dropping the oldest one once 100 are stored
         */
        fun addRecentEntry(
            lat: Float,
            lng: Float,
            name: String,
            deliveryPointDesc: String?,
            timestamp: Long,
            useCase: DeliveryPointRepository
        ) {

            // Entries are appended at the end, so index 0 counts as the oldest; at 100 or more one
            // entry is dropped before adding, so 100 becomes 99 then 100 again, while a longer
            // list shrinks by only one per call.
            val currentEntries = useCase.deliveryPoints

            //we need to get rid first of the oldest entry
            if (currentEntries.size >= 100) {
                //remove oldest
                currentEntries.remove(currentEntries[0])
            }

            // Coordinates are stored as the Float's string form, and timestamp is the value
            // pruneOldEntries later compares against.
            val entry =
                DeliveryPointCache(
                    latitude = lat.toString(),
                    longitude = lng.toString(),
                    deliveryPointName = name,
                    deliveryPointDesc = deliveryPointDesc,
                    timestamp = timestamp
                )

            currentEntries.add(entry)

            useCase.deliveryPoints = currentEntries
        }
    }
}
