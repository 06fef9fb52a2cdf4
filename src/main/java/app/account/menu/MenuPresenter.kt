/*
 * Drives the profile menu screen: it maps a menu entry's type to the matching MenuView call,
 * rebuilds the visible items from the consent allow flag, and starts background requests whose
 * failures are only logged. Results arrive in controller callbacks, which then call back into the
 * view through doInView from BasePresenter.
 */
package app.account.menu

import app.account.mapper.ProfileMapper
import app.basket.controller.BasketOrderingViewModel
import app.common.enums.ProfileMenuItem
import app.consent3.ConsentAllowFlagViewModel
import app.deliverypoint2.DeliveryPointViewModel
import app.logging.Logger2
import app.messaging.MessageController as MessageViewModel
import app.notification.UnsubscribeRequest
import app.profile.ProfileMenuDisplay
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.presenter.BasePresenter

import javax.inject.Inject

class MenuPresenter @Inject constructor(
    errorDisplayMapper: ErrorMessageMapper,
    private val profileMapper: ProfileMapper,
    private val deliveryPointController: DeliveryPointViewModel,
    private val consentController: ConsentAllowFlagViewModel,
    private val basketController: BasketOrderingViewModel,
    private val messageController: MessageViewModel
) : BasePresenter<MenuView>(errorDisplayMapper) {

    /**
     * Only the consent and delivery-point controllers are released here; the basket and message
     * controllers are left as they are.
     */
    override fun disposeController() {
        consentController.disposeAll()
        deliveryPointController.disposeAll()
    }

    /**
     * The delivery point controller is asked to clear its cached location; success does nothing
     * and a failure is only logged at verbose level, so the view is never told.
     */
    internal fun loadDeliveryPoints() {
        deliveryPointController.clearCacheLocation(
            onSuccess = {},
            onError = { Logger2.verbose(it.message) }
        )
    }

    internal fun loadBasket() {
        basketController.clearBasketMart(
            onSuccess = { },
            onError = { Logger2.verbose(it.message) }
        )
    }

    /**
     * Any type not listed below falls through to showDefaultItem, so WALLET calls showWallet while
     * an unlisted type calls showDefaultItem.
     */
    fun displayMenu(menuDisplay: ProfileMenuDisplay) =
        doInView {
            when (menuDisplay.type) {
                ProfileMenuItem.HEADER -> showHeader()
                ProfileMenuItem.MY_ADDRESS -> showMyAddress()
                ProfileMenuItem.PAYMENT -> showPayment()
                ProfileMenuItem.MANAGE_CONSENT -> showManageConsent()
                ProfileMenuItem.TERM_AND_CONDITION -> showTermsAndConditions()
                ProfileMenuItem.CONTRACT_US -> showContactUs()
                ProfileMenuItem.SETTING -> showSettings()
                ProfileMenuItem.DELETE_ACCOUNT -> showDeleteAccount()
                ProfileMenuItem.WALLET -> showWallet()
                ProfileMenuItem.COIN_WALLET -> showCoinWallet()
                else -> showDefaultItem()
            }

        }

    /**
     * The view is reset first, so if fetching the allow flag fails, only an error is logged and
     * the view keeps its reset state.
     */
    fun setConsentState(consent: Boolean) = doInView {
        resetState()
        checkConsent(consent)
    }

    private fun checkConsent(consent: Boolean) {
        doInView {
            // profileMapper combines the fetched flag with the caller's consent value into the
            // list handed to showMenuItems.
            consentController.fetchConsentAllowFlag(
                onSuccess = { flag ->
                    showMenuItems(profileMapper.mapConsent(flag, consent))
                },
                onError = { error ->
                    Logger2.error(error)
                }
            )
        }
    }

    internal fun registerFcmToken(fcmToken: String) {
        doInView {
            showFullScreenLoading()
            val request = UnsubscribeRequest(fcmToken)
            // The token is sent as an unsubscribe request; both outcomes hide the loader and call
            // onRequestFinished, so the view leaves its loading state whether the call succeeds or
            // fails.
            messageController.unsubscribe(
                unsubscribeRequest = request,
                onSuccess = {
                    hideFullScreenLoading()

                    onRequestFinished()
                },
                onError = { error ->
                    hideFullScreenLoading()

                    onRequestFinished()

                    Logger2.error(error)
                }
            )
        }
    }
}
