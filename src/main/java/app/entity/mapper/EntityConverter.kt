/*
 * Turns a RatingConfigEntity into the RatingConfig model by copying each CommonConfigs field
 * across by name.
 */
package app.entity.mapper

import app.rating2.CommonConfigsEntity
import app.rating2.RatingConfigEntity
import rating4.CommonConfigs
import rating4.RatingConfig
import javax.inject.Inject

class EntityConverter @Inject constructor() {

    /**
     * A null entity still yields a CommonConfigs object, with every field set to null, so callers
     * never get null here.
     */
    private fun mapDetail(entity: CommonConfigsEntity?) = CommonConfigs(
        shopRatingTimeout = entity?.shopRatingTimeout,
        orderIdEn = entity?.orderIdEn,
        staticLabel1Th = entity?.staticLabel1Th,
        ratingTippingTimeoutHrs = entity?.ratingTippingTimeoutHrs,
        ratingRedirectTimeout = entity?.ratingRedirectTimeout,
        staticLabel1En = entity?.staticLabel1En,
        orderIdTh = entity?.orderIdTh
    )

    fun map(entity: RatingConfigEntity): RatingConfig = RatingConfig(
        commonConfigs = mapDetail(entity.commonConfigs)
    )
}
