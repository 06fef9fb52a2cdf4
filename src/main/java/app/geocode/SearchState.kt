/*
 * An open base state that holds a nullable list of DeliveryPoint items and a loading flag, which
 * starts false.
 */
package app.geocode

import delivery.DeliveryPoint

open class SearchState(
    var items: List<DeliveryPoint>? = emptyList(),
    var loading: Boolean = false
)
