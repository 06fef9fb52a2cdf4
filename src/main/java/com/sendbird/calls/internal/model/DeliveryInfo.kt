/*
 * Gson target holding a single type string, empty when absent.
 */
package com.sendbird.calls.internal.model

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class DeliveryInfo {
    @SerializedName("type") val type: String =""
}
