package app.address.model

import app.response.ApiResponse2
import ee.c_2

class SaveAddressEntity : ApiResponse2() {
    @field:c_2("savedAddrId")
    lateinit var savedAddrId: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveAddressEntity) return false

        // Identity is savedAddrId alone; reading it before assignment throws.
        if (savedAddrId != other.savedAddrId) return false

        return true
    }

    override fun hashCode(): Int {
        return savedAddrId.hashCode()
    }

    override fun toString(): String {
        return "SaveAddressEntity(savedAddrId=$savedAddrId)"
    }
}
