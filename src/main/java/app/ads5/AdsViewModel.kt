/*
 * Declares an injectable presenter that receives a sponsored-ads controller and app preferences,
 * passes the error display mapper to BasePresenter, and defines no methods.
 */
package app.ads5

import app.common.prefs.AppPreferences
import app.mvp.BasePresenter
import ads.presentation.SponsoredAdsViewModel
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class AdsViewModel @Inject constructor(
    private val adsController: SponsoredAdsViewModel,
    private val preferencesHelper: AppPreferences,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<Any>(errorDisplayMapper) {

}
