/*
 * Push sent under the comm prefix and filled by Gson from the custom_items, deleted and
 * affected_at JSON fields; all setters are private, so only deserialization sets them.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class DeleteCustomItemsPushCommand :
    DirectCallPushCommand(
        cmd = Constants.commPrefix, type = Constants.customItemsDeleteCommand
    ) {
    @SerializedName("custom_items")
    var customItems: Map<String, String>? = null
        private set

    @SerializedName("deleted")
    var deleted: List<String>? = null
        private set

    /**
     * Holds 0 until a value is read from affected_at.
     */
    @SerializedName("affected_at")
    var affectedAt: Long = 0
        private set
}
