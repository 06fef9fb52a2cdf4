package app.account

import ee.c_2

/**
 * Every field defaults to null, so an instance can be built with any subset. After construction,
 * only firstName, lastName, email, mobileNo and gender can be changed.
 */
data class PutCustomerProfileRequest(

        @c_2("userStatus")
        private var userStatus: String? = null,

        @c_2("title")
        private var title: String? = null,

        @c_2("firstName")
        private var firstName: String? = null,

        @c_2("middleName")
        private var middleName: String? = null,

        @c_2("lastName")
        private var lastName: String? = null,

        @c_2("email")
        private var email: String? = null,

        @c_2("isVerifiedEmail")
        private var isVerifiedEmail: Boolean? = null,

        @c_2("mobileNo")
        private var mobileNo: String? = null,

        @c_2("birthDate")
        private var birthDate: String? = null,

        @c_2("gender")
        private var gender: String? = null,

        @c_2("language")
        private var language: String? = null,

        @c_2("registerChannel")
        private var registerChannel: String? = null,

        @c_2("imageUrl")
        private var imageUrl: String? = null
) {
    /**
     * These setters also accept null, which overwrites any value set earlier.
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
