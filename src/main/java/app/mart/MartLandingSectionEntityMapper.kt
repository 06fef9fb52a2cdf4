/*
 * Copies Gson entities into domain models field by field, with no defaults. mapSectionEntity maps
 * each object through mapObjectEntity, and mapObjectEntity maps each overlay through
 * mapOpenHourEntity. Nulls pass through unchanged; defaults are filled in later by
 * MartLandingMapper.
 */
package app.mart

import javax.inject.Inject

class MartLandingSectionEntityMapper @Inject constructor() {

    fun mapSectionEntity(entity: MartLandingSectionEntity): MartLandingSection {
        return MartLandingSection(
            sectionName = entity.sectionName,
            objectList = entity.objectList?.map { data ->
                mapObjectEntity(data)
            }
        )
    }

    fun mapObjectEntity(entity: MartLandingSectionObjectListEntity): MartLandingSectionObjectList {
        return MartLandingSectionObjectList(
            id = entity.id,
            sortSequence = entity.sortSequence,
            image = entity.image,
            name = entity.name,
            description = entity.description,
            displacement = entity.displacement,
            deliveryTime = entity.deliveryTime,
            shopStatus = entity.shopStatus,
            enableStatus = entity.enableStatus,
            overlay = entity.overlay?.map { data ->
                mapOpenHourEntity(data)
            },
            ratingScore = entity.ratingScore,
            showRatingFlag = entity.showRatingFlag
        )
    }

    fun mapOpenHourEntity(entity: MartLandingSectionOverlayEntity): MartLandingSectionOverlay {
        return MartLandingSectionOverlay(
            type = entity.type,
            color = entity.color,
            line1 = entity.line1,
            line2 = entity.line2
        )
    }
}
