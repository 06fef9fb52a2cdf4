/*
 * A callback for custom-item operations that receives the key-value items, a list of existing keys
 * and an exception, all nullable.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.SendBirdException

interface CustomItemsHandler {
  fun onResult(customItems: Map<String, String>?, existingCustomItemsKeys: List<String>?, exception: SendBirdException?)
}
