/*
 * Gson model linking an order id to its driver's name, profile URL and phone number; only orderId
 * is declared non-null.
 */
package data.model

import com.google.gson.annotations.SerializedName

data class DriverProfile(
        @SerializedName("orderId") val orderId: String,
        @SerializedName("driverName") val driverName: String?,
        @SerializedName("driverProfileUrl") val driverProfileUrl: String?,
        @SerializedName("driverPhoneNumber") val driverPhoneNumber: String?
)
