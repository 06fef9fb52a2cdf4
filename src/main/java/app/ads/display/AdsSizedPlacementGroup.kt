/*
 * Adds optional integer width and height to a named placement group.
 */
package app.ads.display

class AdsSizedPlacementGroup(
    placements: List<AdsPlacementDisplay>?,
    name: String?,
    val width: Int?,
    val height: Int?
) : AdsPlacementGroup(placements, name)
