/*
 * Converts a parsed MainLandingEntity into a MainLanding by walking down its nesting: each landing
 * entry becomes a Landing, its object list becomes LandingObjects, and its requestBody becomes a
 * DecisionListModel whose placements become CreativeModels. Every missing list along the way
 * becomes an empty list, except placements, which stays null when the request body or its
 * placements are absent. The mapper holds no state, so a single injected instance can map any
 * number of responses.
 */
package app.landing

import app.ads.model.AdsPlacementEntity
import app.ads.model.AdsRequestBodyEntity
import javax.inject.Inject
import shops.CreativeModel
import shops.DecisionListModel

class MainLandingMapper
/**
 * The argument-free injectable constructor lets dependency injection create the mapper without any
 * bindings.
 */
@Inject
constructor() {

    // customText passes through unchanged, including null; a null landingList becomes an empty
    // list.
    fun map(responseFeatureLanding: MainLandingEntity): MainLanding = MainLanding(
        responseFeatureLanding.customText,
        mapLandingList(responseFeatureLanding.landingList)
    )

    private fun mapLandingList(landingEntities: List<LandingEntity>?): List<Landing> = landingEntities
        ?.map {
            // Arguments are positional, so their order must match Landing's constructor.
            Landing(
                it.firebaseTrack,
                mapSectionList(it.`object`),
                it.sortSequence,
                it.title,
                it.type,
                mapSeeAll(it.requestBody),
                it.delayTime,
                it.objectName,
                it.eventName
            )
        }
        ?: emptyList()

    // A null object list gives an empty list. The arguments are positional, so their order must
    // match LandingObject's constructor.
    private fun mapSectionList(backLightItemEntities: List<ObjectEntity>?): List<LandingObject> = backLightItemEntities
        ?.map { landingObjectRes ->
            LandingObject(
                landingObjectRes.deeplinkType,
                landingObjectRes.deeplinkUrl,
                landingObjectRes.id,
                landingObjectRes.imageUrl,
                landingObjectRes.eventParams,
                landingObjectRes.campaignName,
                landingObjectRes.largeImageUrl,
                landingObjectRes.lookupDeeplink,
                landingObjectRes.service,
                landingObjectRes.serviceDescription,
                landingObjectRes.serviceText,
                landingObjectRes.serviceTitle,
                landingObjectRes.sortSequence,
                landingObjectRes.linkType,
                landingObjectRes.linkTo,
                landingObjectRes.sectionName

            )
        }
        ?: emptyList()

    private fun mapItemList(placements: List<AdsPlacementEntity>?): List<CreativeModel> = placements
        ?.map {
            // Arguments are positional and must follow the parameter order of CreativeModel's
            // constructor.
            CreativeModel(
                it.divName,
                it.networkId,
                it.siteId,
                it.zoneIds,
                it.adsTypes,
                it.count,
                it.eventIds
            )
        }
        ?: emptyList()

    // Always returns a DecisionListModel, even for a null request body. In that case, or when the
    // body has no placements, only its placements is null.
    private fun mapSeeAll(adsRequestBodyEntity: AdsRequestBodyEntity?): DecisionListModel = DecisionListModel(
        placements = adsRequestBodyEntity?.placements?.let { mapItemList(it) }
    )
}
