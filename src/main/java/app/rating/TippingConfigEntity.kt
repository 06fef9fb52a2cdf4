/*
 * Gson wrapper whose single field receives the JSON "data" object as a TippingDataEntity and stays
 * null when that key is absent. Equality and hash follow that one field, and a null data hashes to
 * 0.
 */
package app.rating

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class TippingConfigEntity : BaseEntity() {

    @SerializedName("data")
    var data: TippingDataEntity? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? TippingConfigEntity ?: return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String = "TippingConfigEntity(data=$data)"


}
