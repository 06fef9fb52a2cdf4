/*
 * Callbacks for ad dialog card clicks, the "do not show again" toggle and closing.
 */
package app.listeners

interface AdsListener {
    fun onClickAdsCardDialog(url: String, campaignId: String)
    fun onClickRadioButtonDialog(doNotShowAgain: Boolean)
    fun onClickCloseAdsDialog()
}
