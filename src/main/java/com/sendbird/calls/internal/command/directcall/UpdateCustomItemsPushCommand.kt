/*
 * Incoming push that reports changes to custom items. Gson fills the private backing fields, and
 * read-only properties expose them with the same shape as UpdateCustomItemsResponse.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class UpdateCustomItemsPushCommand :
    DirectCallPushCommand(Constants.commPrefix, Constants.customItemsUpdateCommand) {

    val affectedAt: Long
        get() = _affectedAt
    val customItems: Map<String, String?>?
        get() = _customItems
    /**
     * Exposes the stored List<String> as List<String?>; it is null when updated is absent.
     */
    val updatedItems: List<String?>?
        get() = _updatedItems

    @SerializedName("custom_items")
    private var _customItems: Map<String, String?>? = null

    /**
     * 0 when affected_at is missing from the JSON.
     */
    @SerializedName("affected_at")
    private var _affectedAt: Long = 0

    @SerializedName("updated")
    private var _updatedItems: List<String>? = null

}
