/*
 * Models one address component: a nullable long name and its type tags.
 */
package app.geocode

data class GeoCodeAddressComponent(

    var longName: String? = null,
    var types: List<String>? = null
)
