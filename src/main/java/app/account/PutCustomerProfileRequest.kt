/*
 * Gson request body holding optional profile fields. Every property is nullable and defaults to
 * null, so a caller can construct it with only the values it wants to send. JSON keys come from
 * the SerializedName annotations, not from the Kotlin property names.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class PutCustomerProfileRequest(

        @SerializedName("userStatus")
        private var userStatus: String? = null,

        @SerializedName("title")
        private var title: String? = null,

        @SerializedName("firstName")
        private var firstName: String? = null,

        @SerializedName("middleName")
        private var middleName: String? = null,

        @SerializedName("lastName")
        private var lastName: String? = null,

        @SerializedName("email")
        private var email: String? = null,

        @SerializedName("isVerifiedEmail")
        private var isVerifiedEmail: Boolean? = null,

        @SerializedName("mobileNo")
        private var mobileNo: String? = null,

        @SerializedName("birthDate")
        private var birthDate: String? = null,

        @SerializedName("gender")
        private var gender: String? = null,

        @SerializedName("language")
        private var language: String? = null,

        @SerializedName("registerChannel")
        private var registerChannel: String? = null,

        @SerializedName("imageUrl")
        private var imageUrl: String? = null
) {
    /**
     * The properties are private vars, so outside Gson these five setters are the only way to
     * change firstName, lastName, email, mobileNo and gender after construction; the other fields
     * are set only through the constructor or copy.
     */
    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }

    fun setEmail(email: String?) {
        this.email = email
    }

    fun setMobileNo(mobileNo: String?) {
        this.mobileNo = mobileNo
    }

    fun setGender(gender: String?) {
        this.gender = gender
    }

}
