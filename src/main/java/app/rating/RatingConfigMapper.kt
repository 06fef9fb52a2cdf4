/*
 * Turns a RatingTippingConfig into a RatingAndTippingConfigDisplay for the display layer. The
 * public map sends the three parts to private helpers: ratings with their nested feedback lists,
 * the commonConfigs block and the tippingConfig block. Every absent string becomes an empty
 * string, while absent lists stay null. The display side therefore always gets non-null config
 * objects but may get a null ratings list.
 */
package app.rating

import app.util3.orZeroInt
import app.util3.orZeroLong
import th.co.selrira.common.mapper.MapValueReader
import javax.inject.Inject

class RatingConfigMapper @Inject constructor() : MapValueReader() {
    /**
     * Builds the CommonConfigsDisplay from commonConfigs; a null input yields six empty strings.
     * The arguments are positional, so their order must follow the CommonConfigsDisplay
     * constructor.
     */
    private fun mapTippingConfig(commonConfigs: CommonConfigs?): CommonConfigsDisplay =
        CommonConfigsDisplay(
            commonConfigs?.shopRatingTimeout ?: "",
            commonConfigs?.orderIdEn ?: "",
            commonConfigs?.staticLabel1Th ?: "",
            commonConfigs?.ratingRedirectTimeout ?: "",
            commonConfigs?.staticLabel1En ?: "",
            commonConfigs?.orderIdTh ?: ""
        )

    /**
     * A null list gives null and an empty list gives an empty list. Each feedbackId goes through
     * orZeroLong, and both descriptions default to empty strings.
     */
    private fun mapRatingFeedbacks(feedbacks: List<FeedbackList>?): List<FeedbackDisplay>? =
        feedbacks?.map {
            FeedbackDisplay(
                it.feedbackId.orZeroLong(),
                it.feedbackDescriptionEn ?: "",
                it.feedbackDescriptionTh ?: ""
            )
        }

    /**
     * Maps each Rating one to one, keeping list order, and hands the nested feedbackList to
     * mapRatingFeedbacks.
     */
    private fun mapRatings(ratings: List<Rating>?): List<RatingDisplay>? = ratings?.map {
        RatingDisplay(
            it.ratingId.orZeroInt(),
            it.ratingDescriptionEn ?: "",
            it.ratingDescriptionTh ?: "",
            it.feedbackHeaderEn ?: "",
            it.feedbackHeaderTh ?: "",
            mapRatingFeedbacks(it.feedbackList)
        )
    }

    /**
     * Builds the TippingConfigDisplay from tippingData. All twelve values are strings, so swapping
     * two arguments would still compile and would silently mislabel them.
     */
    private fun mapCommonConfigs(tippingData: TippingData?): TippingConfigDisplay =
        TippingConfigDisplay(
            tippingData?.tippingLabelEn ?: "",
            tippingData?.tippingLabelTh ?: "",
            tippingData?.tippingAmount ?: "",
            tippingData?.tippingAmountLabelEn ?: "",
            tippingData?.tippingAmountLabelTh ?: "",
            tippingData?.tippingMinAmount ?: "",
            tippingData?.tippingMaxAmount ?: "",
            tippingData?.tippingMaxTime ?: "",
            tippingData?.tippingValidationErrorEn ?: "",
            tippingData?.tippingValidationErrorTh ?: "",
            tippingData?.tipInvalidAmountErrorEn ?: "",
            tippingData?.tipInvalidAmountErrorTh ?: ""
        )

    /**
     * Accepts a null config; the result then has a null ratings list and two display objects
     * filled with empty strings.
     */
    fun map(ratingTippingConfig: RatingTippingConfig?): RatingAndTippingConfigDisplay =
        RatingAndTippingConfigDisplay(
            mapRatings(ratingTippingConfig?.ratings),
            mapTippingConfig(ratingTippingConfig?.commonConfigs),
            mapCommonConfigs(ratingTippingConfig?.tippingConfig),
        )


}
