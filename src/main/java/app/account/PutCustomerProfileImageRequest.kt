/*
 * Gson body with one field: the property userStatus is sent under JSON key image.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class PutCustomerProfileImageRequest(

        @SerializedName("image")
        private var userStatus: String

)
