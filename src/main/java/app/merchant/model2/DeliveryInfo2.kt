/*
 * Carries a delivery's distance and duration as strings and its price as a nullable Int, with
 * equality, hashing and text built from those three fields.
 */
package app.merchant.model2

class DeliveryInfo2(
        var distance: String? = null,
        var duration: String? = null,
        var price: Int? = null
){
    override fun equals(other: Any?): Boolean {
        when {
            (this === other) -> return true
            (other !is DeliveryInfo2) -> return false
            (this.distance != other.distance) -> return false
            (this.duration != other.duration) -> return false
            (this.price != other.price) -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds fields with multiplier 31 and nulls as 0; e.g. with only price = 5 set, the result
        // is (0*31+0)*31+5 = 5.
        var result = this.distance?.hashCode() ?: 0
        result = result * 31 + (this.duration?.hashCode() ?: 0)
        result = result * 31 + (this.price?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "DeliveryInfo(distance=${this.distance}," +
            " duration=${this.duration}," +
            " price=${this.price})"
}
