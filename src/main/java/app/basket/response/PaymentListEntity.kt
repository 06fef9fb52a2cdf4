/*
 * Gson-mapped top-level payment payload whose "paymentList" key holds an optional
 * PaymentItemEntity. Equality and hashing go purely by that nested entity.
 */
package app.basket.response

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class PaymentListEntity(
    @SerializedName("paymentList") val paymentList: PaymentItemEntity? = null,
) : BaseEntity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentListEntity) return false

        if (paymentList != other.paymentList) return false

        return true
    }

    override fun hashCode(): Int {
        return paymentList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PaymentListEntity(paymentList=$paymentList)"
    }
}
