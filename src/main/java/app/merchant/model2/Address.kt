/*
 * Holds the parts of an address as nullable mutable strings and gives them value semantics: two
 * instances are equal, and hash alike, when all five fields match pairwise, with null matching
 * only null.
 */
package app.merchant.model2

class Address(
    var addressDetail: String? = null,
    var addressSubdistrict: String? = null,
    var addressDistrict: String? = null,
    var addressProvince: String? = null,
    var addressPostalCode: String? = null
)
{
    override fun equals(other: Any?): Boolean {
        // Each branch returns false at the first differing field, and falling out of the when with
        // no match means every field agreed.
        when {
            (this === other) -> return true
            (other !is Address) -> return false
            (this.addressDetail != other.addressDetail) -> return false
            (this.addressSubdistrict != other.addressSubdistrict) -> return false
            (this.addressDistrict != other.addressDistrict) -> return false
            (this.addressProvince != other.addressProvince) -> return false
            (this.addressPostalCode != other.addressPostalCode) -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so an all-null address hashes to 0. Changing a field changes the
        // hash, so don't mutate one while it keys a hash-based collection.
        var result = this.addressDetail?.hashCode() ?: 0
        result = result * 31 + (this.addressSubdistrict?.hashCode() ?: 0)
        result = result * 31 + (this.addressDistrict?.hashCode() ?: 0)
        result = result * 31 + (this.addressProvince?.hashCode() ?: 0)
        result = result * 31 + (this.addressPostalCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Address(addressDetail=${this.addressDetail}," +
        " addressSubdistrict=${this.addressSubdistrict}," +
        " addressDistrict=${this.addressDistrict}," +
        " addressProvince=${this.addressProvince}," +
        " addressPostalCode=${this.addressPostalCode})"
}
