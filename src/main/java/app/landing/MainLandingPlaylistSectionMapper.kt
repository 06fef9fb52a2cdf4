/*
 * Turns a MainLandingPlaylistSectionEntity into a MainLandingPlaylistSection. Missing text becomes
 * an empty string and missing lists become empty lists, so the result always has a non-null name,
 * object list and seeAll. Each object entity maps to a PlaylistSectionObject, with its overlays
 * mapped along with it, and no state is kept between calls.
 */
package app.landing

import app.util3.toStringOrEmpty
import javax.inject.Inject

class MainLandingPlaylistSectionMapper
@Inject
constructor() {

    fun map(mainLandingPlaylistSectionEntity: MainLandingPlaylistSectionEntity): MainLandingPlaylistSection = MainLandingPlaylistSection(
        mainLandingPlaylistSectionEntity.sectionName.orEmpty(),
        mapSections(mainLandingPlaylistSectionEntity.objectList),
        PlaylistSectionSeeAll(
            mainLandingPlaylistSectionEntity.seeAll?.actionUrl.orEmpty(),
            mainLandingPlaylistSectionEntity.seeAll?.sectionName.orEmpty(),
            mainLandingPlaylistSectionEntity.seeAll?.firebaseTrack.orEmpty(),
        )
    )

    private fun mapSections(entities: List<MainLandingPlaylistSectionObject>?): List<PlaylistSectionObject> = entities
        ?.map {
            PlaylistSectionObject(
                sortSequence = it.sortSequence,
                id = it.id,
                name = it.name,
                description = it.description,
                image = it.image,
                shopStatus = it.shopStatus,
                displacement = it.displacement,
                deliveryTime = it.deliveryTime.toStringOrEmpty(),
                enableStatus = it.enableStatus == "ACTIVE",
                overlay = mapOverlays(entities = it.overlay),
                ratingScore = it.ratingScore,
                ratingTotal = it.ratingTotal,
                formattedRatingTotal = it.formattedRatingTotal,
                showRatingFlag = it.showRatingFlag,
            )
        }
        ?: emptyList()

    private fun mapOverlays(entities: List<PlaylistSectionOverlay2>?): List<PlaylistSectionOverlay> = entities
        ?.map {
            PlaylistSectionOverlay(
                color = it.color,
                type = it.type,
                line1 = it.line1,
                line2 = it.line2,
            )
        }
        ?: emptyList()

    companion object
}
