/*
 * Gson-mapped driver record with four nullable strings; equality and hash use all four, and
 * toString prints them in declaration order.
 */
package app.mart.order

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so no-arg construction works and leaves all fields null.
 */
class MartDriverEntity(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("phone")
    val phone: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MartDriverEntity) {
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
     * Null fields add 0 before the next multiply, so an entity with every field null hashes to 0,
     * and two such entities are equal.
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
        return "MartDriverEntity(id=$id, name=$name, image=$image, phone=$phone)"
    }

}
