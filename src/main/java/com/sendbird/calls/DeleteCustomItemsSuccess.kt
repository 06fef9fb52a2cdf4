package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

/**
 * Reports items and deleted keys with no error; either may be null.
 */
internal class DeleteCustomItemsSuccess(
        private val handler: CustomItemsHandler?,
        private val customItems: Map<String, String>?,
        private val deleted: List<String>?,
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(customItems, deleted, null)
    }
}
