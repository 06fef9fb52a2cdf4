/*
 * Holds a shop's VAT registration address as optional text fields, filled by
 * ShopDataMapper.mapVatAddress.
 */
package app.merchant.model

data class VatAddress(
        val vatAddressBranchNo: String? = null,

        val vatAddressName: String? = null,

        val vatAddressTaxId: String? = null,

        val vatAddressDetail: String? = null,

        val vatAddressSubdistrict: String? = null,

        val vatAddressDistrict: String? = null,

        val vatAddressProvince: String? = null,

        val vatAddressPostalCode: String? = null
)
