/*
 * Gson response body whose confirmation key holds the tip confirmation entity.
 */
package app.rating

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class TippingConfirmResponse(
    @SerializedName("confirmation")
    var confirmation: ConfirmationEntity
): BaseEntity()
