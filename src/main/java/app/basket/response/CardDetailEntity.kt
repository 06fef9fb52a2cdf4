package app.basket.response

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any subset may be absent. Each SerializedName argument
 * repeats its property name; firstSixDigitsCardNo has no counterpart in CardDetail.
 */
data class CardDetailEntity(
        @field:SerializedName("paymentMethodId")
        val paymentMethodId: String? = null,
        @field:SerializedName("sortSequence")
        val sortSequence: Int? = null,
        @field:SerializedName("paymentType")
        val paymentType: String? = null,
        @field:SerializedName("cardRef")
        val cardRef: String? = null,
        @field:SerializedName("cardMask")
        val cardMask: String? = null,
        @field:SerializedName("cardType")
        val cardType: String? = null,
        @field:SerializedName("defaultMethodFlag")
        val defaultMethodFlag: Boolean? = null,
        @field:SerializedName("nickname")
        val nickname: String? = null,
        @field:SerializedName("cardBank")
        val cardBank: String? = null,
        @field:SerializedName("paymentStatus")
        val paymentStatus: String? = null,
        @field:SerializedName("firstSixDigitsCardNo")
        val firstSixDigitsCardNo: String? = null,
        @field:SerializedName("firstNDigitsCardNo")
        val firstNDigitsCardNo: String? = null) : BaseEntity()
