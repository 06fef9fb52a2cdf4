/*
 * Gson request body for a section lookup; private fields still serialize through reflection, and
 * guestUser is sent as isGuestUser.
 */
package app.request

import com.google.gson.annotations.SerializedName

class GuestSectionRequest(
    @SerializedName("isGuestUser") private var guestUser: Boolean?,
    @SerializedName("sectionName") private var sectionName: String,
    @SerializedName("deliveryLatitude") private var deliveryLatitude: String,
    @SerializedName("deliveryLongitude") private var deliveryLongitude: String
)
