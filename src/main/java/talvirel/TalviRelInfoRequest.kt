package talvirel

import ee.c_2

/**
 * Same fields as the landing section request, but none can be read from outside.
 */
data class TalviRelInfoRequest(
    @c_2("deliveryLatitude")
    private val deliveryLatitude: String,
    @c_2("deliveryLongitude")
    private val deliveryLongitude: String,
    @c_2("sectionName")
    private val sectionName: String)
