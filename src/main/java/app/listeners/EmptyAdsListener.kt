/*
 * Callback reporting that no ads exist for an ads id.
 */
package app.listeners

interface EmptyAdsListener {
    fun onEmptyAds(adsId: String)
}
