/*
 * Converts landing-page entities into their model counterparts, copying each field without filling
 * in defaults. toLandingPage sends each section to toLandingItemModel. That method maps the
 * section's links with toLinkModel, its see-all block with toTextStyleModel and its ad request
 * body with toDecisionListModel and toDecisionModels. When a source list is null the model list
 * stays null, so a missing list remains different from an empty one; LandingMapper later turns
 * both into empty lists.
 */
package app.mart

import app.ads.model.AdsPlacementEntity
import app.ads.model.AdsRequestBodyEntity
import shops.CreativeModel
import shops.DecisionListModel
import javax.inject.Inject

class LandingEntityMapper @Inject constructor() {
    fun toLandingPage(entity: MartLandingEntity): MartLanding {
        // Stays null when entity.landList is null. A null element inside the list throws on the !!
        // below, so the source list must hold no nulls.
        var landingList: List<MartLandingList>? = null
        val list = mutableListOf<MartLandingList>()
        if (entity.landList != null) {
            for (layoutType in entity.landList) {
                list.add(toLandingItemModel(layoutType!!))
            }
            landingList = list
        }
        return MartLanding(
            customText = entity.customText,
            backgroundUrl = entity.backgroundUrl,
            landList = landingList
        )
    }

    fun toLandingItemModel(entity: MartLandingListEntity): MartLandingList {
        // Same rule as in toLandingPage: a null objectList keeps linkList null, and a null element
        // throws.
        var linkList: MutableList<MartLandingListObject>? = null
        val link = mutableListOf<MartLandingListObject>()
        if (entity.objectList != null) {
            for (linkEntity in entity.objectList) {
                link.add(toLinkModel(linkEntity!!))
            }
            linkList = link
        }
        return MartLandingList(
            firebaseTrack = entity.firebaseTrack,
            type = entity.type,
            sortSequence = entity.sortSequence,
            sectionName = entity.sectionName,
            title = entity.title,
            seeAll = toTextStyleModel(entity.seeAll),
            callDetailsFlag = entity.callDetailsFlag,
            actionUrl = entity.actionUrl,
            categoryType = entity.categoryType,
            objectList = linkList,
            requestBody = toDecisionListModel(entity.requestBody),
            delayTime = entity.delayTime
        )
    }

    fun toLinkModel(entity: MartLandingListObjectEntity): MartLandingListObject {
        return MartLandingListObject(
            id = entity.id,
            sortSequence = entity.sortSequence,
            image = entity.image,
            name = entity.name,
            url = entity.url
        )
    }

    /**
     * Always returns a MartSeeAll, even for a null entity; in that case all three fields are null.
     */
    fun toTextStyleModel(entity: MartSeeAllEntity?): MartSeeAll {
        return MartSeeAll(
            actionUrl = entity?.actionUrl,
            sectionName = entity?.sectionName,
            firebaseTrack = entity?.firebaseTrack
        )
    }

    private fun toDecisionModels(list: List<AdsPlacementEntity>?): List<CreativeModel> {
        if (list == null) {
            return emptyList()
        }
        val model = mutableListOf<CreativeModel>()
        for (entity in list) {
            model.add(
                element = CreativeModel(
                    divName = entity.divName,
                    networkId = entity.networkId,
                    siteId = entity.siteId,
                    zoneIds = entity.zoneIds,
                    adsTypes = entity.adsTypes,
                    count = entity.count,
                    eventIds = entity.eventIds
                )
            )
        }
        return model
    }

    /**
     * Always builds a DecisionListModel, so requestBody is never null in the result. placements is
     * null when either the entity or its placements are null; otherwise each placement becomes one
     * CreativeModel, in the same order.
     */
    private fun toDecisionListModel(entity: AdsRequestBodyEntity?): DecisionListModel {
        return DecisionListModel(placements = entity?.placements?.let { list ->
            toDecisionModels(
                list = list
            )
        })
    }

}
