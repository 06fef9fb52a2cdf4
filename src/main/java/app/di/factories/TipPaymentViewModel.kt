/*
 * Runs the tip payment flow: TipOrderFactory builds the order objects, TippingUseCase confirms the
 * tip, and the outcome reaches observers as one-shot ViewState events through state. requestTip is
 * the entry point and submits only for five named payment options, emitting Pending for any other.
 * submitTip turns loadingState on, then either maps the confirmation's error code to a state or
 * emits Retry on failure. tipAmount must be assigned before a submit.
 */
package app.di.factories

import androidx.lifecycle.LiveData
import app.common.enums.PaymentOption
import app.errors.factories.ErrorDisplay
import app.rating.TipPaymentProcessDisplay
import app.rating.TippingConfirmDisplay
import app.tipping.TippingUseCase
import app.util.EventLiveData
import app.viewmodel.BaseViewModel
import checkout.state.ViewState
import javax.inject.Inject
import tipping.TipOrderFactory
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay

class TipPaymentViewModel @Inject constructor(
        private val controller: TippingUseCase,
        private val mapper: TipOrderFactory,
        errorDisplayMapper: ErrorMessageMapper) : BaseViewModel(errorDisplayMapper) {

    private var paymentId: String? = null

    private val mutableState: EventLiveData<ViewState>
            by lazy { EventLiveData<ViewState>() }

    val state: LiveData<ViewState> = mutableState

    /**
     * Read by submitTip when it builds the order; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tipAmount: String

    lateinit var tipTotalAmount: String

    /**
     * Forwards every argument unchanged and in the same order to createOrder and returns its
     * result, leaving this view model's state untouched.
     */
    fun buildTipRequest(orderId: String,
                        riderId: String,
                        steps: Int,
                        riderImage: String,
                        riderName: String,
                        shopName: String,
                        service: String,
                        entryPoint: String,
                        canRateMerchant: String,
                        shopId: String,
                        paymentType: String,
                        authorizedUrl: String,
                        cardType: String,
                        tipId: String,
                        nickName: String): TipPaymentProcessDisplay {
        return mapper.createOrder(orderId,
                riderId,
                steps,
                riderImage,
                riderName,
                shopName,
                service,
                entryPoint,
                canRateMerchant,
                shopId,
                paymentType,
                authorizedUrl,
                cardType,
                tipId,
                nickName)
    }

    // Maps the confirmation's error code to the state shown to the user
    private fun postPaymentStatus(tipStatus: TippingConfirmDisplay, paymentName: String?) {
        // Codes 1899, 1999 and 3070 turn loading off and emit Display2 with the error header and
        // message, Hidden, or Empty. Any other value emits Loaded with the payment name and does
        // not touch loadingState, so an errorCode of "0000", for example, leaves loading true.
        when (tipStatus.errorCode) {
            "1899" -> {
                loadingState.setValue(false)
                mutableState.setValue(ViewState.Display2(ErrorDisplay(tipStatus.errorHeader, tipStatus.errorMessage)))
                return
            }
            "1999" -> {
                loadingState.setValue(false)
                mutableState.setValue(ViewState.Hidden())
                return
            }
            "3070" -> {
                loadingState.setValue(false)
                mutableState.setValue(ViewState.Empty())
                return
            }
            else -> mutableState.setValue(ViewState.Loaded(tipStatus, paymentName))
        }
    }

    private fun submitTip(selectedPayment: DefaultPaymentDisplay?,
                          orderId: String,
                          riderId: String,
                          tip: String,
                          merchantName: String,
                          customerName: String) {
        loadingState.setValue(true)

        // The order combines the selected payment, tipAmount and the passed values; on success the
        // returned tipId is stored in paymentId before the status is mapped.
        controller.confirmTipping(
                mapper.createTipOrder(selectedPayment,
                        orderId,
                        riderId,
                        tipAmount,
                        tip,
                        merchantName,
                        customerName),
                { tipStatus ->
                    paymentId = tipStatus.tipId
                    postPaymentStatus(tipStatus, selectedPayment?.name)
                },
                {
                    // A failure of the call itself, unlike an error code inside a returned
                    // confirmation, always ends in Retry with loading turned off.
                    loadingState.setValue(false)
                    mutableState.setValue(ViewState.Retry())
                }
        )
    }

    fun requestTip(display: DefaultPaymentDisplay?,
                   orderId: String,
                   riderId: String,
                   serviceType: String,
                   shopName: String,
                   paymentType: String) {
        val paymentMethod = display?.name

        // A null display gives a null name, which equals none of the five option names, so it
        // falls through to Pending without a request.
        if ((paymentMethod == PaymentOption.PAYWISE.name || paymentMethod == PaymentOption.KBANK.name
                        || paymentMethod == PaymentOption.CARD.name
                        || paymentMethod == PaymentOption.SHPPAY.name)
                || paymentMethod == PaymentOption.TRUEMONEY.name) {
            // Arguments are positional: serviceType arrives as tip, shopName as merchantName and
            // paymentType as customerName.
            submitTip(display,
                    orderId,
                    riderId,
                    serviceType,
                    shopName,
                    paymentType)
        } else {
            mutableState.setValue(ViewState.Pending())
        }
    }

    companion object
}
