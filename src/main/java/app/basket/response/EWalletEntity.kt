/*
 * JSON-bound counterpart of EWallet. The annotations map name, isToggleON, defaultMethodFlag and
 * sortSequence onto same-shaped nullable fields, each defaulting to null. It extends BaseEntity
 * and supplies value equality over all four fields. The matching hashCode folds them by 31 and
 * counts null as 0.
 */
package app.basket.response

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class EWalletEntity (
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("isToggleON")
    val toggleOn: Boolean? = null,
    @SerializedName("defaultMethodFlag")
    val defaultMethodFlag: Boolean? = null,
    @SerializedName("sortSequence")
    val sortSequence: Int? = null
): BaseEntity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EWalletEntity) return false

        // Comparison uses ==, so two nulls match and a null never matches a set value.
        if (name != other.name) return false
        if (toggleOn != other.toggleOn) return false
        if (defaultMethodFlag != other.defaultMethodFlag) return false
        if (sortSequence != other.sortSequence) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (toggleOn?.hashCode() ?: 0)
        result = 31 * result + (defaultMethodFlag?.hashCode() ?: 0)
        result = 31 * result + (sortSequence?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EWalletEntity(name=$name, isToggleON=$toggleOn, defaultMethodFlag=$defaultMethodFlag, sortSequence=$sortSequence)"
    }


}
