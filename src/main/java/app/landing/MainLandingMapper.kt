package app.landing

import app.ads.model.AdsPlacementEntity
import app.ads.model.AdsRequestBodyEntity
import javax.inject.Inject
import shops.CreativeModel
import shops.DecisionListModel

class MainLandingMapper
@Inject
constructor() {

    // customText passes through unchanged, including null; a null teldeZaList becomes an empty
    // list.
    fun map(responseFeatureLanding: MainLandingEntity): MainLanding = MainLanding(
        responseFeatureLanding.customText,
        mapTeldeZaList(responseFeatureLanding.teldeZaList)
    )

    private fun mapTeldeZaList(teldeZaEntities: List<TeldeZaEntity>?): List<TeldeZa> = teldeZaEntities
        ?.map {
            // Arguments are positional, so their order must match TeldeZa's constructor.
            TeldeZa(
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

    // A null object list maps to an empty list, never to null.
    private fun mapSectionList(backLightItemEntities: List<ObjectEntity>?): List<TeldeZaObject> = backLightItemEntities
        ?.map { teldeZaObjectRes ->
            TeldeZaObject(
                teldeZaObjectRes.deeplinkType,
                teldeZaObjectRes.deeplinkUrl,
                teldeZaObjectRes.id,
                teldeZaObjectRes.imageUrl,
                teldeZaObjectRes.eventParams,
                teldeZaObjectRes.campaignName,
                teldeZaObjectRes.largeImageUrl,
                teldeZaObjectRes.lookupDeeplink,
                teldeZaObjectRes.service,
                teldeZaObjectRes.serviceDescription,
                teldeZaObjectRes.serviceText,
                teldeZaObjectRes.serviceTitle,
                teldeZaObjectRes.sortSequence,
                teldeZaObjectRes.linkType,
                teldeZaObjectRes.linkTo,
                teldeZaObjectRes.sectionName

            )
        }
        ?: emptyList()

    // Private helper reached only through mapSeeAll.
    private fun mapItemList(placements: List<AdsPlacementEntity>?): List<CreativeModel> = placements
        ?.map {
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

    // requestData is null when the body or its placements are null, but an empty list when
    // placements is empty, so callers can tell the two apart.
    private fun mapSeeAll(adsRequestBodyEntity: AdsRequestBodyEntity?): DecisionListModel = DecisionListModel(
        placements = adsRequestBodyEntity?.placements?.let { mapItemList(it) }
    )
}
