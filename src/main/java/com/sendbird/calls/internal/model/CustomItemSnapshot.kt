/*
 * Gson target for custom items as a string map, plus an affected_at number that is 0 when absent.
 */
package com.sendbird.calls.internal.model

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class CustomItemSnapshot {
    @SerializedName("custom_items") var customItems: Map<String, String>? = null
        private set
    @SerializedName("affected_at") var affectedAt: Long = 0L
        private set
}
