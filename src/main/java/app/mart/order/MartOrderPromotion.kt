/*
 * Gson-mapped promotion applied to an order, with all seven fields nullable. equals and hashCode
 * cover every field in the same order, so objects that compare equal hash alike.
 */
package app.mart.order

import com.google.gson.annotations.SerializedName

class MartOrderPromotion (

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("voucherCode")
    val voucherCode: String? = null,

    @SerializedName("discountType")
    val discountType: String? = null,

    @SerializedName("discountFor")
    val discountFor: String? = null,

    @SerializedName("discountAmount")
    val discountAmount: Double? = null

    ) {


    /**
     * Nullable fields compare with ==, so null equals null and a null never equals a set value.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is MartOrderPromotion) {
            return false
        }

        if (this.id != other.id) {
            return false
        }

        if (this.code != other.code) {
            return false
        }

        if (this.type != other.type) {
            return false
        }

        if (this.voucherCode != other.voucherCode) {
            return false
        }

        if (this.discountType != other.discountType) {
            return false
        }

        if (this.discountFor != other.discountFor) {
            return false
        }

        // Compared as objects so that Double.equals semantics apply
        if ((this.discountAmount as Any?) != (other.discountAmount as Any?)) {
            return false
        }

        return true
    }


    override fun hashCode(): Int {
        var result = 0

        // Worked example: with only id = 5 set, result is 5 after this step; six more multiplies
        // by 31 give 5*887503681, which wraps in Int to 142551109.
        result = 31 * result + (id?.hashCode() ?: 0)

        result = 31 * result + (code?.hashCode() ?: 0)

        result = 31 * result + (type?.hashCode() ?: 0)

        result = 31 * result + (voucherCode?.hashCode() ?: 0)

        result = 31 * result + (discountType?.hashCode() ?: 0)

        result = 31 * result + (discountFor?.hashCode() ?: 0)

        // Double.hashCode works from the bit pattern and agrees with the boxed comparison above:
        // two NaN amounts hash alike, while 0.0 and -0.0 hash apart, just as they compare unequal.
        result = 31 * result + (discountAmount?.hashCode() ?: 0)


        return result
    }


    override fun toString(): String {
        return "MartMyOrderPromotionEntity(promotionId=$id, code=$code, type=$type, " +
                "voucherCode=$voucherCode, discountType=$discountType, discountFor=$discountFor, " +
                "discountAmount=$discountAmount)"
    }

}
