package app.basket.response

import app.entity3.BaseEntity
import ee.c_2

/**
 * Every field is nullable with a null default, so any subset may be absent. Each c_2 argument
 * repeats its property name; firstSixDigitsCardNo has no counterpart in CardDetail.
 */
data class CardDetailEntity(
        @field:c_2("paymentMethodId")
        val paymentMethodId: String? = null,
        @field:c_2("sortSequence")
        val sortSequence: Int? = null,
        @field:c_2("paymentType")
        val paymentType: String? = null,
        @field:c_2("cardRef")
        val cardRef: String? = null,
        @field:c_2("cardMask")
        val cardMask: String? = null,
        @field:c_2("cardType")
        val cardType: String? = null,
        @field:c_2("defaultMethodFlag")
        val defaultMethodFlag: Boolean? = null,
        @field:c_2("nickname")
        val nickname: String? = null,
        @field:c_2("cardBank")
        val cardBank: String? = null,
        @field:c_2("paymentStatus")
        val paymentStatus: String? = null,
        @field:c_2("firstSixDigitsCardNo")
        val firstSixDigitsCardNo: String? = null,
        @field:c_2("firstNDigitsCardNo")
        val firstNDigitsCardNo: String? = null) : BaseEntity()
