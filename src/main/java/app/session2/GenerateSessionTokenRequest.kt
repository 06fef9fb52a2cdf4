/*
 * Gson request body with two flags, isConsumer and isIOS, held in private fields.
 */
package app.session2

import com.google.gson.annotations.SerializedName

data class GenerateSessionTokenRequest(
    @SerializedName("isConsumer")
    private var isConsumer: Boolean,
    @SerializedName("isIOS")
    private var isIOS: Boolean,
)
