/*
 * Holds one promotion attached to an order: ids, codes, type strings and a discount amount. Unlike
 * the entity classes, its properties are mutable vars with no Gson annotations, and all of them
 * are nullable with null defaults. equals and hashCode read the current values of all seven
 * properties, so both results change whenever a property is reassigned.
 */
package app.mart.order

/**
 * Because every property is a var, changing one while the object sits in a HashSet or serves as a
 * HashMap key leaves it stored under its old hash, where lookups will not find it.
 */
class MartOrderDetailPromotion(
    var promotionId: Int? = null,

    var code: String? = null,

    var type: String? = null,

    var voucherCode: String? = null,

    var discountType: String? = null,

    var discountFor: String? = null,

    var discountAmount: Double? = null
) {
    /**
     * Compares all seven properties pairwise, and null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MartOrderDetailPromotion) return false

        if (promotionId != other.promotionId) return false
        if (code != other.code) return false
        if (type != other.type) return false
        if (voucherCode != other.voucherCode) return false
        if (discountType != other.discountType) return false
        if (discountFor != other.discountFor) return false
        // discountAmount is a nullable Double compared with !=.
        if (discountAmount != other.discountAmount) return false

        return true
    }

    /**
     * Null properties add 0, so a promotion created with no arguments hashes to 0, the same as one
     * whose only set value has hash 0.
     */
    override fun hashCode(): Int {
        var result = (promotionId?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (voucherCode?.hashCode() ?: 0)
        result = 31 * result + (discountType?.hashCode() ?: 0)
        result = 31 * result + (discountFor?.hashCode() ?: 0)
        result = 31 * result + (discountAmount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed label is MartMyOrderDetailPromotion.
        return "MartMyOrderDetailPromotion(" +
                "promotionId=$promotionId, " +
                "code=$code, " +
                "type=$type, " +
                "voucherCode=$voucherCode, " +
                "discountType=$discountType, " +
                "discountFor=$discountFor, " +
                "discountAmount=$discountAmount" +
                ")"
    }
}
