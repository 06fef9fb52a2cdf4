/*
 * Converts BookingRequest objects to and from JSON with Gson, building a new Gson instance on
 * every call.
 */
package app.environment

import com.google.gson.Gson

object ConfigJsonMapper {

    fun fromJson(data: String): BookingRequest {
        return Gson().fromJson(data, BookingRequest::class.java)
    }

    fun toJson(bookingRequest: BookingRequest?): String {
        return Gson().toJson(bookingRequest, BookingRequest::class.java)
    }

}
