/*
 * Mutable, nullable driver holder with value equality over id, name, image and phone.
 */
package app.mart.order

class MartDriver(
    var id: String? = null,
    var name: String? = null,
    var image: String? = null,
    var phone: String? = null
) {

    /**
     * Fields are compared with ==, so two nulls match and a null never matches a set value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MartDriver) {
            return false
        }

        if (this.id != other.id) {
            return false
        }

        if (this.name != other.name) {
            return false
        }

        if (this.image != other.image) {
            return false
        }

        if (this.phone != other.phone) {
            return false
        }

        return true
    }


    /**
     * Because the fields are var, changing one after the object is used as a hash key changes its
     * hash, and the lookup then misses.
     */
    override fun hashCode(): Int {
        var result = 0

        result = 31 * result + (id?.hashCode() ?: 0)

        result = 31 * result + (name?.hashCode() ?: 0)

        result = 31 * result + (image?.hashCode() ?: 0)

        result = 31 * result + (phone?.hashCode() ?: 0)


        return result
    }


    override fun toString(): String {
        return "MartDriver(id=$id, name=$name, image=$image, phone=$phone)"
    }

}
