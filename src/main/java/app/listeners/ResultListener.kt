/*
 * Callbacks for a load starting and delivering its FabType result.
 */
package app.listeners

import app.common.enums.FabType

interface ResultListener {
    fun onLoadStarted()
    fun onResultLoaded(result: FabType)
}
