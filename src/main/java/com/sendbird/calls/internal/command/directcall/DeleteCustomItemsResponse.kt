/*
 * Holds the reply to a delete-custom-items request, filled by Gson from custom_items, deleted and
 * affected_at, and read through getters only.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.ApiResponse
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class DeleteCustomItemsResponse : ApiResponse {
    @SerializedName("custom_items")
    private var customItems: Map<String, String>? = null

    @SerializedName("deleted")
    private var deleted: List<String>? = null

    @SerializedName("affected_at")
    private var affectedAt: Long = 0

    /**
     * Null when the reply has no custom_items field.
     */
    fun getCustomItems(): Map<String, String>? {
        return customItems
    }

    fun getDeleted(): List<String>? {
        return deleted
    }

    fun getAffectedAt(): Long {
        return affectedAt
    }
}
