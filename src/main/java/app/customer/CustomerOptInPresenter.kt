/*
 * Sends a customer's opt-in choice to the account interactor as a registration-token request,
 * ignoring success and logging any failure through Logger2.
 */
package app.customer

import account.AccountInteractor
import error.display.ErrorDisplayMapper
import app.logging.Logger2
import app.mvp.BasePresenter
import app.mvp.BaseView
import request.CustomerRegistrationTokenRequest
import javax.inject.Inject

class CustomerOptInPresenter @Inject constructor(
  private val customerController: AccountInteractor,
  errorMapper: ErrorDisplayMapper
) : BasePresenter<BaseView>(errorMapper) {

  fun updateOptIn(registrationToken: String?, optIn: Boolean) {
    
    // A null token ends the call silently, so no request is built or sent.
    if (registrationToken==null) return
    
    customerController.requestRegistrationToken(
            CustomerRegistrationTokenRequest(
                    registrationToken = registrationToken,
                    isIOS = false,
                    jailbreak = if (optIn) "1" else "0"),
            {
            },
            { t -> Logger2.f(t) })
  }
  companion object {
  }
}
