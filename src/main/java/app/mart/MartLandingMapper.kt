/*
 * Turns the nullable domain section model into display models with non-null values. mapSection
 * maps each object through mapObject, and mapObject maps each overlay through mapOpenHour. Missing
 * strings become empty, missing numbers become zero and a missing flag becomes false; the overlay
 * list is the one exception.
 */
package app.mart

import javax.inject.Inject

class MartLandingMapper @Inject constructor() {

    fun mapSection(model: MartLandingSection): MartLandingSectionDisplay{
        return MartLandingSectionDisplay(
            sectionName = model.sectionName ?: "",
            objectList = model.objectList?.map { obj ->
                mapObject(obj)
            } ?: listOf()
        )
    }

    fun mapObject(model: MartLandingSectionObjectList): MartLandingListObjectDisplay{
        return MartLandingListObjectDisplay(
            id = model.id ?: 0L,
            sortSequence = model.sortSequence ?: 0,
            image = model.image ?: "",
            name = model.name ?: "",
            description = model.description ?: "",
            displacement = model.displacement ?: "",
            deliveryTime = model.deliveryTime ?: "",
            shopStatus = model.shopStatus ?: "",
            enableStatus = model.enableStatus ?: "",
            overlay = model.overlay?.map{it -> mapOpenHour(it) },
            ratingScore = model.ratingScore ?: 0.0,
            showRatingFlag = model.showRatingFlag ?: false
        )
    }

    fun mapOpenHour(
        model: MartLandingSectionOverlay
    ): MartLandingSectionOverlayDisplay {
        return MartLandingSectionOverlayDisplay(
            type = model.type ?: "",
            color = model.color ?: "",
            line1 = model.line1 ?: "",
            line2 = model.line2 ?: ""
        )
    }
}
