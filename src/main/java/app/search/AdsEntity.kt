/*
 * Carries an ad section as parsed by Gson: a delay, a showAfter string and a nested request body,
 * all nullable and readable but not reassignable from outside.
 */
package app.search

import app.ads.model.AdsRequestBodyEntity
import com.google.gson.annotations.SerializedName

class AdsEntity {
    @SerializedName("delayTime")
    var delayTime: Long? = null
        private set

    @SerializedName("showAfter")
    var showAfter: String? = null
        private set

    @SerializedName("requestBody")
    var requestBody: AdsRequestBodyEntity? = null
        private set

    /**
     * Equality reaches into requestBody, so two entities match only if AdsRequestBodyEntity's own
     * equals says their bodies do; a null body equals only another null body.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsEntity) return false
        if (delayTime != other.delayTime) return false
        if (showAfter != other.showAfter) return false
        if (requestBody != other.requestBody) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (delayTime?.hashCode() ?: 0)
        result = 31 * result + (showAfter?.hashCode() ?: 0)
        result = 31 * result + (requestBody?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdsEntity(delayTime=$delayTime, showAfter=$showAfter, requestBody=$requestBody)"
    }
}
