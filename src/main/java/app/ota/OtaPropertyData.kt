/*
 * Holds a user's session and trip details as plain strings, with Gson names for JSON and Android
 * Parcel support for passing them between components. writeToParcel writes all 26 fields in
 * constructor order, and OtaPropertyCreator reads them back by position into the constructor.
 * Because nothing in the parcel names the fields, the constructor, the write sequence and the read
 * sequence must keep the same order. Adding, removing or moving a field means changing all three
 * together.
 */
package app.ota

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, so Kotlin also generates a no-argument constructor
 * and a partly filled object never holds null.
 */
data class OtaPropertyData(
    @SerializedName("userId") var userId: String = "",
    @SerializedName("userType") var userType: String = "",
    @SerializedName("language") var language: String = "",
    @SerializedName("env") var env: String = "",
    @SerializedName("accessToken") var accessToken: String = "",
    @SerializedName("idToken") var idToken: String = "",

    @SerializedName("serviceName") var serviceName: String = "",
    @SerializedName("productId") var productId: String = "",

    @SerializedName("cityId") var cityId: String = "",
    @SerializedName("countryId") var countryId: String = "",

    @SerializedName("pickupLocation") var pickupLocation: String = "",
    @SerializedName("pickupCounter") var pickupCounter: String = "",

    @SerializedName("returnLocation") var returnLocation: String = "",
    @SerializedName("returnCounter") var returnCounter: String = "",

    @SerializedName("originAirportName") var originAirportName: String = "",
    @SerializedName("originAirportCode") var originAirportCode: String = "",
    @SerializedName("originCityName") var originCityName: String = "",
    @SerializedName("originCityCode") var originCityCode: String = "",
    @SerializedName("destAirportName") var destAirportName: String = "",
    @SerializedName("destAirportCode") var destAirportCode: String = "",
    @SerializedName("destCityName") var destCityName: String = "",
    @SerializedName("destCityCode") var destCityCode: String = "",
    @SerializedName("tripType") var tripType: String = "",
    @SerializedName("classType") var classType: String = "",

    @SerializedName("departureDate") var departureDate: String = "",
    @SerializedName("arrivalDate") var arrivalDate: String = ""

) : Parcelable {

    // Returns 0 because the contents are strings only and hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The flags argument is ignored. The write order here is the read order in createFromParcel:
    // for example, the third string written (language) becomes the third constructor argument.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(userId)
            writeString(userType)
            writeString(language)
            writeString(env)
            writeString(accessToken)
            writeString(idToken)
            writeString(serviceName)
            writeString(productId)
            writeString(cityId)
            writeString(countryId)
            writeString(pickupLocation)
            writeString(pickupCounter)
            writeString(returnLocation)
            writeString(returnCounter)
            writeString(originAirportName)
            writeString(originAirportCode)
            writeString(originCityName)
            writeString(originCityCode)
            writeString(destAirportName)
            writeString(destAirportCode)
            writeString(destCityName)
            writeString(destCityCode)
            writeString(tripType)
            writeString(classType)
            writeString(departureDate)
            writeString(arrivalDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtaPropertyData> = OtaPropertyCreator()
    }

    class OtaPropertyCreator : Parcelable.Creator<OtaPropertyData> {

        /**
         * Makes 26 readString calls, matching the 26 writes. The !! throws a NullPointerException
         * if a null string is found at any position, for example when the parcel was written by
         * something other than writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            OtaPropertyData(
                readString()!!, readString()!!, readString()!!, readString()!!, readString()!!,
                readString()!!, readString()!!, readString()!!, readString()!!, readString()!!,
                readString()!!, readString()!!, readString()!!, readString()!!, readString()!!,
                readString()!!, readString()!!, readString()!!, readString()!!, readString()!!,
                readString()!!, readString()!!, readString()!!, readString()!!, readString()!!,
                readString()!!
            )
        }

        /**
         * Android uses this to build typed arrays when unparcelling; every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<OtaPropertyData>(size)
    }

}
