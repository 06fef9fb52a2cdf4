/*
 * One overlay on a LandingData entry, with text fields defaulting to empty strings.
 */
package landing2

data class OverlayData (
        var type : String? = "",
        var color : String? = "",
        var line1 : String? = "",
        var line2 : String? = ""
)
