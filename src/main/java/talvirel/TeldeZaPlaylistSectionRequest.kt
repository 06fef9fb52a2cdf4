package talvirel

import ee.c_2

/**
 * Coordinates are carried as strings; only sectionName is hidden from outside callers.
 */
data class TeldeZaPlaylistSectionRequest(
    @c_2("deliveryLatitude")
    val deliveryLatitude: String,
    @c_2("deliveryLongitude")
    val deliveryLongitude: String,
    @c_2("sectionName")
    private val sectionName: String)
