/*
 * Delivers a successful custom-items delete to the optional handler: the items and deleted keys
 * from the response, with a null error.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.handler.CustomItemsHandler

internal class DeleteCustomItemsSuccessTask(
    private val handler: CustomItemsHandler?,
    private val customItems: Map<String, String>?,
    private val deleted: List<String>?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(customItems, deleted, null)
    }
}
