/*
 * Mutable overlay record whose four text fields default to empty strings.
 */
package overlay.model

data class OverlayData(
    var type: String? = "",
    var color: String? = "",
    var line1: String? = "",
    var line2: String? = "")
{
}
