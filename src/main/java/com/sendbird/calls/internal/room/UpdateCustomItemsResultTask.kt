/*
 * Passes items, changed keys and error to the optional handler as given. The custom-items response
 * handlers use it for success and for forwarded errors.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler

internal class UpdateCustomItemsResultTask(
    private val handler: CustomItemsHandler?,
    private val customItems: Map<String, String>?,
    private val updated: List<String>?,
    private val error: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(customItems, updated, error)
    }
}
