/*
 * Builds an AdsProfileDisplay from a ProfileModel, the opposite direction of EntityToModelMapper;
 * fields go positionally in the same order, and only the ads flag is passed through
 * booleanOrFalse.
 */
package app.mapper.model

import app.ads.display.AdsProfileDisplay
import app.util3.booleanOrFalse
import javax.inject.Inject
import shops.ProfileModel
import th.co.selrira.common.mapper.MapValueReader

class ModelToEntityMapper @Inject constructor() : MapValueReader() {
    fun toEntity(model: ProfileModel): AdsProfileDisplay {
        return AdsProfileDisplay(
            model.showAdsFlag.booleanOrFalse(),
            model.taxonomy,
            model.intendedLatitude,
            model.intendedLongitude
        )
    }

    companion object
}
