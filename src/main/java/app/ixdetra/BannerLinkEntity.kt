/*
 * Gson-bound banner link record extending BaseEntity, whose equality, hash and text form depend
 * only on bannerId and deeplinkUrl.
 */
package app.ixdetra

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class BannerLinkEntity : BaseEntity() {

    @SerializedName("bannerId")
    var bannerId: String? = null

    @SerializedName("deeplinkUrl")
    var deeplinkUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // super.equals is never called, so inherited state does not affect equality.
        if (other !is BannerLinkEntity) return false

        if (bannerId != other.bannerId) return false
        if (deeplinkUrl != other.deeplinkUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0; the result is 31 times the bannerId hash plus the deeplinkUrl
        // hash, so equal entities hash alike.
        var result = bannerId?.hashCode() ?: 0
        result = 31 * result + (deeplinkUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BannerLinkEntity(bannerId=$bannerId, deeplinkUrl=$deeplinkUrl)"
    }
}
