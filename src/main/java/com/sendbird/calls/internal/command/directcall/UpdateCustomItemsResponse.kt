/*
 * API response with the same shape as UpdateCustomItemsPushCommand. Gson fills the private fields,
 * and public properties expose the affected time, the custom items and the updated keys.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.ApiResponse
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class UpdateCustomItemsResponse : ApiResponse {

    val affectedAt: Long
        get() = _affectedAt
    val customItems: Map<String, String?>?
        get() = _customItems
    val updatedItems: List<String?>?
        get() = _updatedItems

    @SerializedName("custom_items")
    private var _customItems: Map<String, String?>? = null

    /**
     * Stays 0 when affected_at is absent, and both collections stay null in the same case.
     */
    @SerializedName("affected_at")
    private var _affectedAt: Long = 0

    @SerializedName("updated")
    private var _updatedItems: List<String>? = null

}
