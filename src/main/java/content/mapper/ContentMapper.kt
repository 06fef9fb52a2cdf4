/*
 * Converts a possibly null RatingConfig into a RatingConfigDisplay whose common config fields are
 * never null. map passes the nested commonConfigs to buildModel, which fills in empty strings for
 * missing text fields and 10 for a missing redirect timeout.
 */
package content.mapper

import app.mapping.MapValueReader
import app.ratingdisplay.CommonConfigsDisplay
import app.ratingdisplay.RatingConfigDisplay
import javax.inject.Inject
import rating4.CommonConfigs
import rating4.RatingConfig

class ContentMapper @Inject constructor() : MapValueReader() {

    private fun buildModel(commonConfigs: CommonConfigs?): CommonConfigsDisplay {
        return CommonConfigsDisplay(
            shopRatingTimeout = commonConfigs?.shopRatingTimeout ?: "",
            orderIdEn = commonConfigs?.orderIdEn ?: "",
            staticLabel1Th = commonConfigs?.staticLabel1Th ?: "",
            ratingTippingTimeoutHrs = commonConfigs?.ratingTippingTimeoutHrs ?: "",
            ratingRedirectTimeout = commonConfigs?.ratingRedirectTimeout ?: 10,
            staticLabel1En = commonConfigs?.staticLabel1En ?: "",
            orderIdTh = commonConfigs?.orderIdTh ?: ""
        )
    }

    /**
     * A null ratingConfig reaches buildModel as a null commonConfigs, so the result then holds six
     * empty strings and a ratingRedirectTimeout of 10.
     */
    fun map(ratingConfig: RatingConfig?): RatingConfigDisplay {
        return RatingConfigDisplay(
            commonConfigs = buildModel(ratingConfig?.commonConfigs)
        )
    }

}
