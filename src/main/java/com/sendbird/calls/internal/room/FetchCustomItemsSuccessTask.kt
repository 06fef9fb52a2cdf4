/*
 * Delivers fetched custom items to the optional handler, with no key list and a null error.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.handler.CustomItemsHandler

internal class FetchCustomItemsSuccessTask(
    private val handler: CustomItemsHandler?,
    private val customItems: Map<String, String>?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(customItems, null, null)
    }
}
