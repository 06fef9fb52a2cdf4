package request

import com.google.gson.annotations.SerializedName

/*
* Accept terms and condition
* */
data class CustomerTermCondVersionRequest(
        @SerializedName("tcAcceptVersion") val tcAcceptVersion: Int? = null,
        @SerializedName("action") val action: String? = null
)
