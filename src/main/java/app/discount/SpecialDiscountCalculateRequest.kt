package app.discount

import ee.c_2
import java.util.ArrayList

/**
 * Coordinates are held as strings, not numbers. discountAmount and discountFor are the only
 * nullable fields.
 */
data class SpecialDiscountCalculateRequest(
    @c_2("merchantCostDD")
    private var merchantCostDD: Double,
    @c_2("merchantCostDS")
    private var merchantCostDS: Double,
    @c_2("discountAmount")
    private var discountAmount: Double?,
    @c_2("discountFor")
    private var discountFor: String?,
    @c_2("originLat")
    private var originLat: String,
    @c_2("originLng")
    private var originLng: String,
    @c_2("destinationLat")
    private var destinationLat: String,
    @c_2("destinationLng")
    private var destinationLng: String,
    @c_2("items")
    private var items: ArrayList<Any>
)
