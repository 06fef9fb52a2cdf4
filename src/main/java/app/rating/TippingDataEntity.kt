package app.rating

import app.entity3.BaseEntity
import app.serialization.SerializedName2

/**
 * Each property uses the JSON key of the same name and defaults to null. Amounts and times arrive
 * as strings, so any numeric check must parse them first.
 */
data class TippingDataEntity (
    @SerializedName2("tippingLabelEn")
    var tippingLabelEn: String? = null,

    @SerializedName2("tippingLabelTh")
    var tippingLabelTh: String? = null,

    @SerializedName2("tippingAmount")
    var tippingAmount: String? = null,

    @SerializedName2("tippingAmountLabelEn")
    var tippingAmountLabelEn: String? = null,

    @SerializedName2("tippingAmountLabelTh")
    var tippingAmountLabelTh: String? = null,

    @SerializedName2("tippingMinAmount")
    var tippingMinAmount: String? = null,

    @SerializedName2("tippingMaxAmount")
    var tippingMaxAmount: String? = null,

    @SerializedName2("tippingMaxTime")
    var tippingMaxTime: String? = null,

    @SerializedName2("tippingValidationErrorEn")
    var tippingValidationErrorEn: String? = null,

    @SerializedName2("tippingValidationErrorTh")
    var tippingValidationErrorTh: String? = null,

    @SerializedName2("tipInvalidAmountErrorEn")
    var tipInvalidAmountErrorEn: String? = null,

    @SerializedName2("tipInvalidAmountErrorTh")
    var tipInvalidAmountErrorTh: String? = null
) : BaseEntity()
