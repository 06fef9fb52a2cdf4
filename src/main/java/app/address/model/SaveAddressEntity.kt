/*
 * Response that carries a saved-address id from the JSON key savedAddrId, with equality keyed on
 * that id alone.
 */
package app.address.model

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

class SaveAddressEntity : ApiResponse2() {
    @field:SerializedName("savedAddrId")
    lateinit var savedAddrId: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveAddressEntity) return false

        if (savedAddrId != other.savedAddrId) return false

        return true
    }

    /**
     * Reading savedAddrId before it is assigned throws UninitializedPropertyAccessException, here
     * and in equals and toString.
     */
    override fun hashCode(): Int {
        return savedAddrId.hashCode()
    }

    override fun toString(): String {
        return "SaveAddressEntity(savedAddrId=$savedAddrId)"
    }
}
