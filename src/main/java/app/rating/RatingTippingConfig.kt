/*
 * Immutable holder for ratings, common configs and tipping data; RatingConfigMapper.map reads its
 * three fields and converts each into its display form. Unlike the display models it is neither a
 * BaseModel nor Parcelable. Equality and hashing cover all three fields, a null field counting as
 * 0 in the hash.
 */
package app.rating

class RatingTippingConfig(
    val ratings: List<Rating>?,
    val commonConfigs: CommonConfigs?,
    val tippingConfig: TippingData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? RatingTippingConfig ?: return false
        if (ratings != other.ratings) return false
        if (commonConfigs != other.commonConfigs) return false
        if (tippingConfig != other.tippingConfig) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ratings?.hashCode() ?: 0
        result = 31 * result + (commonConfigs?.hashCode() ?: 0)
        result = 31 * result + (tippingConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RatingTippingConfig(ratings=$ratings, commonConfigs=$commonConfigs, tippingConfig=$tippingConfig)"
}
