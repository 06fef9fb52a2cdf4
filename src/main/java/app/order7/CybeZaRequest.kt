package app.order7

import ee.c_2

/**
 * Coordinates are held as strings, so no numeric parsing or range check happens here.
 */
data class CybeZaRequest(

        @c_2("deliveryLatitude")
        private val deliveryLatitude: String,

        @c_2("deliveryLongitude")
        private val deliveryLongitude: String,

        @c_2("pagingOffset")
        private val pagingOffset: Int,

        @c_2("service")
        private val service: String
)
