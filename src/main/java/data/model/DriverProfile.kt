package data.model

import ee.c_2

/**
 * Only orderId is non-null. The driver's name, profile URL and phone number may be absent.
 */
data class DriverProfile(
        @c_2("orderId") val orderId: String,
        @c_2("driverName") val driverName: String?,
        @c_2("driverProfileUrl") val driverProfileUrl: String?,
        @c_2("driverPhoneNumber") val driverPhoneNumber: String?
)
