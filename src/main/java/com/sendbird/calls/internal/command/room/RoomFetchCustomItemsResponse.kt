/*
 * Carries the custom_items map and the affected_at value from a fetch reply; each stays null or 0
 * if the JSON omits it.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class RoomFetchCustomItemsResponse: com.sendbird.calls.internal.command.RoomResponse() {
    @SerializedName("custom_items")
    var customItems: Map<String, String>? = null
        private set

    @SerializedName("affected_at")
    var affectedAt: Long = 0L
        private set
}
