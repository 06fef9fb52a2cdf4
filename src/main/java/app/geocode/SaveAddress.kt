/*
 * Wraps a single nullable identifier, savedAddrId, which is null by default.
 */
package app.geocode

data class SaveAddress(
    var savedAddrId: String? = null
)
