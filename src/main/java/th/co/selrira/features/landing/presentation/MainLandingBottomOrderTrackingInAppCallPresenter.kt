/*
 * When raw order documents arrive, the presenter parses them. If any order is in an active
 * delivery status and the user is not authenticated, it requests a call session token and passes
 * the returned token to the view for call authorisation. Token request errors are mapped and shown
 * in an error dialog. disposeController does nothing.
 */
package th.co.selrira.features.landing.presentation

import javax.inject.Inject

import app.call.controller.GenerateSessionTokenViewModel
import app.common.enums.DeliveryStatus
import app.common.prefs.AppPreferences
import app.session2.GenerateSessionTokenRequest

import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.mapper.OrderMapper
import th.co.selrira.common.presenter.BasePresenter

class MainLandingBottomOrderTrackingInAppCallPresenter @Inject constructor(
        errorDisplayMapper: ErrorMessageMapper,
        private val orderTrackingMapper: OrderMapper,
        private val callController: GenerateSessionTokenViewModel,
        private val preferencesHelper: AppPreferences,
) :
        BasePresenter<MainLandingBottomOrderTrackingContractor.View>(errorDisplayMapper) {

    /**
     * These are fixed request flags, so every token request is sent as coming from a consumer on a
     * non-iOS client.
     */
    companion object {
        private const val IS_CONSUMER = true
        private const val IS_IOS = false
    }

    override fun disposeController() {}

    private fun postGenerateSessionToken(token: String) {
        callController.requestSessionToken(
                token = token,
                request = GenerateSessionTokenRequest(isConsumer = IS_CONSUMER, isIOS = IS_IOS),
                onSuccess = { response ->
                    doInView { view ->
                        view.robinhoodCallAuth(response.sessionToken)
                    }
                },
                onError = { error ->
                    doInView { view -> view.showErrorDialog(errorDisplayMapper.mapError(error)) }
                }
        )
    }

    fun handleReceiveFirestoreRawData(
            token: String,
            rawData: List<Map<String, Any>>,
    ) {
        // find stops at the first order whose status is FINDING, FOUND, ACCEPT, DEPARTURE or
        // ARRIVED, so an empty list, or one holding only other statuses, sends no request.
        orderTrackingMapper.parseOrders(rawData).find {
                    listOf(
                            DeliveryStatus.FINDING.name,
                            DeliveryStatus.FOUND.name,
                            DeliveryStatus.ACCEPT.name,
                            DeliveryStatus.DEPARTURE.name,
                            DeliveryStatus.ARRIVED.name
                    ).contains(it.status)
                }
                ?.also {
                    // Authenticated users skip the request, so each call makes at most one token
                    // request.
                    if (preferencesHelper.isAuthenticated.not()) {
                        postGenerateSessionToken(token)
                    }
                }
    }
}
