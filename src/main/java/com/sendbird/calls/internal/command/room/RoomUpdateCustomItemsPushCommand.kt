/*
 * Holds a pushed notice that a room's custom items were updated: the custom_items map, the updated
 * key list and affected_at, each left null or 0 when absent.
 */
package com.sendbird.calls.internal.command.room

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class RoomUpdateCustomItemsPushCommand: com.sendbird.calls.internal.command.RoomPushCommand() {
    @SerializedName("custom_items")
    var customItems: Map<String, String>? = null
        private set

    @SerializedName("updated")
    var updated: List<String>? = null
        private set

    @SerializedName("affected_at")
    var affectedAt: Long = 0L
        private set
}
