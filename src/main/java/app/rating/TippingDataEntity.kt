/*
 * Gson entity for the tipping settings section of a response. Every property has a matching
 * serialized name and defaults to null, so a key missing from the JSON leaves its property null
 * rather than failing. Amounts, min and max limits and max time arrive as strings, and
 * TippingConfirmMapper copies them unchanged into TippingData.
 */
package app.rating

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class TippingDataEntity (
    @SerializedName("tippingLabelEn")
    var tippingLabelEn: String? = null,

    @SerializedName("tippingLabelTh")
    var tippingLabelTh: String? = null,

    @SerializedName("tippingAmount")
    var tippingAmount: String? = null,

    @SerializedName("tippingAmountLabelEn")
    var tippingAmountLabelEn: String? = null,

    @SerializedName("tippingAmountLabelTh")
    var tippingAmountLabelTh: String? = null,

    @SerializedName("tippingMinAmount")
    var tippingMinAmount: String? = null,

    @SerializedName("tippingMaxAmount")
    var tippingMaxAmount: String? = null,

    @SerializedName("tippingMaxTime")
    var tippingMaxTime: String? = null,

    @SerializedName("tippingValidationErrorEn")
    var tippingValidationErrorEn: String? = null,

    @SerializedName("tippingValidationErrorTh")
    var tippingValidationErrorTh: String? = null,

    @SerializedName("tipInvalidAmountErrorEn")
    var tipInvalidAmountErrorEn: String? = null,

    @SerializedName("tipInvalidAmountErrorTh")
    var tipInvalidAmountErrorTh: String? = null
) : BaseEntity()
