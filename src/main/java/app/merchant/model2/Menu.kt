/*
 * Represents one menu entry with id, sequence, name, description, photo string, Double price,
 * status and an offline flag. All are nullable, and equality and hashing are value-based over
 * those eight fields.
 */
package app.merchant.model2

class Menu(
        var menuId: Long? = null,
        var menuSequence: Int? = null,
        var menuName: String? = null,
        var menuDescription: String? = null,
        var menuPhoto: String? = null,
        var menuPrice: Double? = null,
        var menuStatus: String? = null,
        var isOffline: Boolean? = null
){
    override fun equals(other: Any?): Boolean {
        // Compares menuId first, then every other field, so two entries with the same id but a
        // different price or status are not equal.
        when{
            (this === other) -> return true
            (other !is Menu) -> return false
            (this.menuId != other.menuId) -> return false
            (this.menuSequence != other.menuSequence) -> return false
            (this.menuName != other.menuName) -> return false
            (this.menuDescription != other.menuDescription) -> return false
            (this.menuPhoto != other.menuPhoto) -> return false
            (this.menuPrice != other.menuPrice) -> return false
            (this.menuStatus != other.menuStatus) -> return false
            (this.isOffline != other.isOffline) -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The Long id hashes to the XOR of its two 32-bit halves; e.g. menuId 7 and sequence 2
        // give 7*31+2 = 219 before the remaining six steps multiply by 31 over the other fields.
        var result = this.menuId?.hashCode() ?: 0
        result = result * 31 + (this.menuSequence?.hashCode() ?: 0)
        result = result * 31 + (this.menuName?.hashCode() ?: 0)
        result = result * 31 + (this.menuDescription?.hashCode() ?: 0)
        result = result * 31 + (this.menuPhoto?.hashCode() ?: 0)
        result = result * 31 + (this.menuPrice?.hashCode() ?: 0)
        result = result * 31 + (this.menuStatus?.hashCode() ?: 0)
        result = result * 31 + (this.isOffline?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Menu(menuId=${this.menuId}," +
            " menuSequence=${this.menuSequence}," +
            " menuName=${this.menuName}," +
            " menuDescription=${this.menuDescription}," +
            " menuPhoto=${this.menuPhoto}," +
            " menuPrice=${this.menuPrice}," +
            " menuStatus=${this.menuStatus}," +
            " isOffline=${this.isOffline})"
}
