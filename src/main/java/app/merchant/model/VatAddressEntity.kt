/*
 * Carries a VAT address as read from JSON by Gson. Each SerializedName matches its property name,
 * and every field is nullable, so absent keys stay null. Its eight properties have the same names
 * as those of VatAddressDisplay.
 */
package app.merchant.model

import com.google.gson.annotations.SerializedName

data class VatAddressEntity(
    @SerializedName("vatAddressBranchNo")
    val vatAddressBranchNo: String? = null,

    @SerializedName("vatAddressName")
    val vatAddressName: String? = null,

    @SerializedName("vatAddressTaxId")
    val vatAddressTaxId: String? = null,

    @SerializedName("vatAddressDetail")
    val vatAddressDetail: String? = null,

    @SerializedName("vatAddressSubdistrict")
    val vatAddressSubdistrict: String? = null,

    @SerializedName("vatAddressDistrict")
    val vatAddressDistrict: String? = null,

    @SerializedName("vatAddressProvince")
    val vatAddressProvince: String? = null,

    @SerializedName("vatAddressPostalCode")
    val vatAddressPostalCode: String? = null
)
