/*
 * Gson-mapped pocket balance payload; every field is nullable and stays null when its JSON key is
 * absent.
 */
package app.pocket.balance

import com.google.gson.annotations.SerializedName

data class PocketBalanceEntity(
    @SerializedName("balance")
    var balance: Double? = null,
    @SerializedName("balanceStatus")
    var balanceStatus: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("pocketStatus")
    var pocketStatus: String? = null
)
