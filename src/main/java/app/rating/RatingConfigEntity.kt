/*
 * Gson-deserialised holder for a rating configuration payload: the "ratings" key fills a list of
 * RatingEntity and "commonConfigs" fills a CommonConfigsEntity, each staying null when its key is
 * absent.
 */
package app.rating

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class RatingConfigEntity : BaseEntity() {

    @SerializedName("ratings")
    var ratings: List<RatingEntity>? = null


    @SerializedName("commonConfigs")
    var commonConfigs: CommonConfigsEntity? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? RatingConfigEntity ?: return false
        if (ratings != other.ratings) return false
        if (commonConfigs != other.commonConfigs) return false
        return true
    }

    /**
     * Mixes the two field hashes with the 31 multiplier, a null field counting as 0. Both fields
     * are mutable vars, so changing one after the object is used as a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = ratings?.hashCode() ?: 0
        result = 31 * result + (commonConfigs?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String = "RatingConfigEntity(ratings=$ratings, commonConfigs=$commonConfigs)"


}
