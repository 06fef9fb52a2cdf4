/*
 * Assembles the rating and tipping configuration from two response entities. map takes the rating
 * list and common configs from a RatingConfigEntity, and the tipping settings from a separate
 * TippingDataEntity. Each private helper copies fields one to one into domain types without
 * defaults, so nulls pass through unchanged. Ratings are mapped in two levels, with each rating
 * carrying its own feedback list.
 */
package app.rating

import javax.inject.Inject

class TippingConfirmMapper @Inject constructor() {
    /**
     * A null entity still yields a CommonConfigs, with all six fields null.
     */
    private fun buildTippingInfo(commonConfigsEntity: CommonConfigsEntity?) =
        CommonConfigs(shopRatingTimeout = commonConfigsEntity?.shopRatingTimeout,
            orderIdEn = commonConfigsEntity?.orderIdEn,
            staticLabel1Th = commonConfigsEntity?.staticLabel1Th,
            ratingRedirectTimeout = commonConfigsEntity?.ratingRedirectTimeout,
            staticLabel1En = commonConfigsEntity?.staticLabel1En,
            orderIdTh = commonConfigsEntity?.orderIdTh)

    /**
     * A null list stays null rather than becoming empty, and an empty list maps to an empty list.
     * Element order is kept.
     */
    private fun mapRatingFeedbackList(feedbackListEntity: List<FeedbackListEntity>?): List<FeedbackList>? {
        return feedbackListEntity?.map {
            FeedbackList(
                feedbackId = it.feedbackId,
                feedbackDescriptionEn = it.feedbackDescriptionEn,
                feedbackDescriptionTh = it.feedbackDescriptionTh
            )
        }
    }

    /**
     * Maps each rating together with its nested feedback list. For example, two ratings holding
     * three and zero feedback entries give two Rating objects with feedback lists of size three
     * and zero.
     */
    private fun mapTippingOption(ratings: List<RatingEntity>?): List<Rating>? {
        return ratings?.map {
            Rating(
                ratingId = it.ratingId,
                ratingDescriptionEn = it.ratingDescriptionEn,
                ratingDescriptionTh = it.ratingDescriptionTh,
                feedbackHeaderEn = it.feedbackHeaderEn,
                feedbackHeaderTh = it.feedbackHeaderTh,
                feedbackList = mapRatingFeedbackList(it.feedbackList)
            )
        }
    }

    /**
     * Amounts, limits and max time stay strings here. Nothing is parsed or checked against the min
     * and max values.
     */
    private fun mapTippingData(tippingDataEntity: TippingDataEntity?) =
        TippingData(
            tippingLabelEn = tippingDataEntity?.tippingLabelEn,
            tippingLabelTh = tippingDataEntity?.tippingLabelTh,
            tippingAmount = tippingDataEntity?.tippingAmount,
            tippingAmountLabelEn = tippingDataEntity?.tippingAmountLabelEn,
            tippingAmountLabelTh = tippingDataEntity?.tippingAmountLabelTh,
            tippingMinAmount = tippingDataEntity?.tippingMinAmount,
            tippingMaxAmount = tippingDataEntity?.tippingMaxAmount,
            tippingMaxTime = tippingDataEntity?.tippingMaxTime,
            tippingValidationErrorEn = tippingDataEntity?.tippingValidationErrorEn,
            tippingValidationErrorTh = tippingDataEntity?.tippingValidationErrorTh,
            tipInvalidAmountErrorEn = tippingDataEntity?.tipInvalidAmountErrorEn,
            tipInvalidAmountErrorTh = tippingDataEntity?.tipInvalidAmountErrorTh)

    fun map(entity1: RatingConfigEntity, entity2: TippingDataEntity) =
        RatingTippingConfig(
            ratings = mapTippingOption(entity1.ratings),
            commonConfigs = buildTippingInfo(entity1.commonConfigs),
            tippingConfig = mapTippingData(entity2)
        )
}
