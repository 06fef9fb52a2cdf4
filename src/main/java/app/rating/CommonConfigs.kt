/*
 * Plain holder for six optional rating configuration strings: two timeouts, and orderId and
 * staticLabel1 values that each come in paired En and Th variants. Timeouts stay as strings here,
 * so any numeric parsing belongs to callers. Two instances are equal only when all six fields
 * match, and a null matches only a null.
 */
package app.rating

class CommonConfigs constructor(val shopRatingTimeout: String?,
                       val orderIdEn: String?,
                       val staticLabel1Th: String?,
                       val ratingRedirectTimeout: String?,
                       val staticLabel1En: String?,
                       val orderIdTh: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonConfigs) return false
        if (shopRatingTimeout != other.shopRatingTimeout) return false
        if (orderIdEn != other.orderIdEn) return false
        if (staticLabel1Th != other.staticLabel1Th) return false
        if (ratingRedirectTimeout != other.ratingRedirectTimeout) return false
        if (staticLabel1En != other.staticLabel1En) return false
        if (orderIdTh != other.orderIdTh) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an instance with every field null hashes to 0.
        var result = shopRatingTimeout?.hashCode() ?: 0
        result = 31 * result + (orderIdEn?.hashCode() ?: 0)
        result = 31 * result + (staticLabel1Th?.hashCode() ?: 0)
        result = 31 * result + (ratingRedirectTimeout?.hashCode() ?: 0)
        result = 31 * result + (staticLabel1En?.hashCode() ?: 0)
        result = 31 * result + (orderIdTh?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed labels orderIDEn and orderIDTh differ in case from the property names, so
        // searching logs by property name will not find them.
        return "CommonConfigs(shopRatingTimeout=$shopRatingTimeout, orderIDEn=$orderIdEn, staticLabel1Th=$staticLabel1Th, ratingRedirectTimeout=$ratingRedirectTimeout, staticLabel1En=$staticLabel1En, orderIDTh=$orderIdTh)"
    }


}
