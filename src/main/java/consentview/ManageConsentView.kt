/*
 * Calls the presenter makes on the consent switch screen; after the OTP result it passes true to
 * onSettingSaved or onSettingFailed.
 */
package consentview

import app.consent.display.ConsentInfoDisplay
import app.content.seemore.ContentSeeMoreDisplay
import app.error2.ErrorDisplay

/** ManageConsentFragment (one consent's switch) as its presenter sees it. */
interface ManageConsentView {
    fun setupViews()
    fun showContentSeeMore(contentSeeMoreDisplay: ContentSeeMoreDisplay)
    fun onSettingSaved(result: Boolean?)
    fun onSettingFailed(throwable: Boolean?)
    fun showError(errorDisplay: ErrorDisplay, consentCollectionInfo: ArrayList<ConsentInfoDisplay>)
}
