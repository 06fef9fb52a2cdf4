/*
 * Wraps one optional Section in a mutable data class, null by default.
 */
package auth

data class AdsOrderTrackTemplate (
    var section: Section? = null,
)
