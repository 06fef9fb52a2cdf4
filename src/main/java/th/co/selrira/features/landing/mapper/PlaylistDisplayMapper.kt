/*
 * Converts a landing playlist section into display models. transform sorts the section's objects
 * by sortSequence and maps each through transformLandingDataDisplay, which copies each object's
 * overlay list through transformOverlay. It converts seeAll only when it is present. Text fields
 * fall back to empty strings through orEmpty, other nullable values go through orZero, orZeroInt,
 * orZeroLong or booleanOrFalse, and a null object or overlay list yields an empty list.
 */
package th.co.selrira.features.landing.mapper

import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LandingListDisplay
import app.deliverypoint.OverlayDataDisplay
import app.deliverypoint.SeeAllDisplay

import app.landing.MainLandingPlaylistSectionDisplay
import app.landing.PlaylistSectionObject
import app.landing.PlaylistSectionOverlay
import app.landing.PlaylistSectionSeeAll

import app.consent.model2.CarouselType

import extensions.booleanOrFalse
import extensions.orZero
import extensions.orZeroInt
import extensions.orZeroLong

import th.co.selrira.common.mapper.MapValueReader

class PlaylistDisplayMapper : MapValueReader() {

    /**
     * Each of the three strings becomes empty when null, so a SeeAllDisplay never carries null
     * text.
     */
    private fun transformSeeAllDisplay(seeAll: PlaylistSectionSeeAll): SeeAllDisplay {
        return SeeAllDisplay(
            actionUrl = seeAll.actionUrl.orEmpty(),
            sectionName = seeAll.sectionName.orEmpty(),
            firebaseTrack = seeAll.firebaseTrack.orEmpty()
        )
    }

    /**
     * A null list gives an empty result. Each overlay's color, type and two lines are copied as
     * is, with no defaults, and the input order is kept.
     */
    private fun transformOverlay(list: List<PlaylistSectionOverlay>?): ArrayList<OverlayDataDisplay> {
        val overlay = arrayListOf<OverlayDataDisplay>()
        list?.forEach {
            overlay.add(
                OverlayDataDisplay(
                    color = it.color,
                    type = it.type,
                    line1 = it.line1,
                    line2 = it.line2
                )
            )
        }
        return overlay
    }

    /**
     * sortedBy puts objects with a null sortSequence first and keeps equal keys in their original
     * order, so sequences 2, null, 1 become null, 1, 2. A null objectList passes null on and gives
     * an empty landing list, while sectionName is passed through unchanged.
     */
    fun transform(model: MainLandingPlaylistSectionDisplay): LandingListDisplay {
        val sectionName = model.sectionName
        return LandingListDisplay(
            landingDataList = transformLandingDataDisplay(obj = model.objectList?.sortedBy { it.sortSequence }),
            sectionName = sectionName,
            seeAll = model.seeAll?.let { transformSeeAllDisplay(it) }
        )
    }

    fun transformLandingDataDisplay(
        obj: List<PlaylistSectionObject>?
    ): ArrayList<LandingDataDisplay> {
        val list = arrayListOf<LandingDataDisplay>()
        obj?.forEach {
            // Every item is typed MEDIUM_CAROUSEL whatever its source. A non-null id goes through
            // toLong before orZeroLong, and a null id reaches orZeroLong as null.
            list.add(
                LandingDataDisplay(
                    id = it.id?.toLong().orZeroLong(),
                    name = it.name.orEmpty(),
                    description = it.description.orEmpty(),
                    displacement = it.displacement.orEmpty(),
                    image = it.image.orEmpty(),
                    shopStatus = it.shopStatus.orEmpty(),
                    deliveryTime = it.deliveryTime.orEmpty(),
                    enableStatus = it.enableStatus.booleanOrFalse(),
                    overlay = transformOverlay(it.overlay),
                    ratingScore = it.ratingScore.orZero(),
                    showRatingFlag = it.showRatingFlag.booleanOrFalse(),
                    formattedRatingTotal = it.formattedRatingTotal.orEmpty(),
                    type = CarouselType.MEDIUM_CAROUSEL,
                    sortSequence = it.sortSequence.orZeroInt()
                )
            )
        }
        return list
    }

}
