/*
 * Deferred callback that hands the full item map, the list of updated keys and the exception, each
 * possibly null, to the handler if one is set.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class UpdateCustomItemsResultNotifier(
    private val handler: CustomItemsHandler?,
    private val customItems: Map<String, String>?,
    private val updatedItems: List<String>?,
    private val exception: SendBirdException?
) : () -> Unit {

    override fun invoke() {
        handler?.onResult(customItems, updatedItems, exception)
    }
}
