/*
 * Callback reporting that a given ad has been impressed.
 */
package app.listeners

import shops.AdDataModel

interface AdImpressionListener {
    fun onAdImpressed(ad: AdDataModel)
}
