/*
 * Converts ads entities into shops models: mapResponse wraps one CreativeModel per placement in a
 * DecisionListModel, and mapEntity builds a ProfileModel from a profile entity.
 */
package app.mapper

import app.ads.model.AdsPlacementEntity
import app.ads.model.AdsProfileEntity
import app.ads.model.AdsRequestBodyEntity
import app.util3.booleanOrFalse
import javax.inject.Inject
import shops.CreativeModel
import shops.DecisionListModel
import shops.ProfileModel

class ProfileMapper @Inject constructor() {

    /**
     * If body or its placements is null, the DecisionListModel gets a null list, not an empty one.
     */
    fun mapResponse(body: AdsRequestBodyEntity?) =
        DecisionListModel(
            body?.placements
                ?.map { placement ->
                    mapItem(placement)
                }
        )


    /**
     * The fields are passed by position, so their order must match the CreativeModel constructor.
     */
    private fun mapItem(placement: AdsPlacementEntity) = placement.run {
        CreativeModel(
            divName,
            networkId,
            siteId,
            eventIds,
            adsTypes,
            count,
            zoneIds
        )
    }

    fun mapEntity(entity: AdsProfileEntity) =
        entity.run {
            // Only showAdsFlag goes through booleanOrFalse, while taxonomy and the intended
            // coordinates pass through as they are.
            ProfileModel(
                showAdsFlag.booleanOrFalse(),
                taxonomy,
                intendedLatitude,
                intendedLongitude
            )
        }
}
