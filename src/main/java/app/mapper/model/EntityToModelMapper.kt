/*
 * Converts an AdsProfileEntity into a ProfileModel, passing the ads flag, taxonomy and intended
 * coordinates positionally in that order; a null taxonomy becomes empty through orEmpty.
 */
package app.mapper.model

import app.ads.model.AdsProfileEntity
import app.util3.booleanOrFalse
import app.util3.orZero
import javax.inject.Inject
import shops.ProfileModel

class EntityToModelMapper @Inject constructor() {
    fun toModel(entity: AdsProfileEntity): ProfileModel {
        return ProfileModel(
            entity.showAdsFlag.booleanOrFalse(),
            entity.taxonomy.orEmpty(),
            entity.intendedLatitude.orZero(),
            entity.intendedLongitude.orZero()
        )
    }
}
