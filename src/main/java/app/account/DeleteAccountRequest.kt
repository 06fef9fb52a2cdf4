/*
 * Gson request body with a required code and a nullable reasonOther field.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequest(

        @SerializedName("code")
        private var code: String,

        @SerializedName("reasonOther")
        private var reasonOther: String?
)
