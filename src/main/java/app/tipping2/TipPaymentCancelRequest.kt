/*
 * Gson request body carrying only the tip id, serialized under the key tipId.
 */
package app.tipping2

import com.google.gson.annotations.SerializedName

data class TipPaymentCancelRequest(

        @SerializedName("tipId")
        private val tipId: String

)
