package auth.request

import ee.c_2

data class GuestRegisterRequest(
    @c_2(value = "deviceId") private var deviceId: String
) {
    /**
     * Replaces the generated toString; any new field must be added here too.
     */
    override fun toString(): String {
        return "GuestRegisterRequest(deviceId=$deviceId)"
    }
}
