/*
 * Groups an optional placement list under an optional name; open for subclasses.
 */
package app.ads.display

open class AdsPlacementGroup(
    val placements: List<AdsPlacementDisplay>?,
    val name: String?
)
