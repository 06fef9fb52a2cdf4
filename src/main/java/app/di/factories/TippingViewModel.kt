/*
 * Drives the tip payment flow by turning controller callbacks, payment type choices and result
 * maps into PaymentState values on one stream, tipStatus. confirmTip sends a cancel request built
 * from tipId. submitTip either loads the tipping configuration or reports Verified directly.
 * handleTipResult reacts to a status parsed from a map. PaymentState here comes from
 * checkout.state.
 */
package app.di.factories

import androidx.lifecycle.LiveData
import app.common.enums.PaymentOption
import app.rating.TippingConfirmDisplayMapper
import app.tipping.TippingUseCase
import app.tipping2.TipPaymentCancelRequest
import app.util.EventLiveData
import app.viewmodel.BaseViewModel
import checkout.state.PaymentState
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorMessageMapper

class TippingViewModel @Inject constructor(
    private val controller: TippingUseCase,
    private val tippingConfirmDisplayMapper: TippingConfirmDisplayMapper,
    errorDisplayMapper: ErrorMessageMapper,
) : BaseViewModel(errorDisplayMapper) {

    /**
     * tipId is read by confirmTip, so it must be assigned first; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tipId: String
    lateinit var riderName: String
    lateinit var shopName: String
    lateinit var tipTotalAmount: String
    lateinit var tipAmountText: String
    lateinit var nickName: String
    lateinit var cardTypeName: String
    lateinit var cardType: String
    lateinit var paymentType: String

    /**
     * Set when confirmTip starts and reset only in its failure callback, so after a successful
     * cancel it stays true.
     */
    var isTipProcessing = false

    private val tipStatusLazy: Lazy<EventLiveData<PaymentState>> =
        lazy { EventLiveData() }
    private val tipStatusLiveData: EventLiveData<PaymentState>
        get() = tipStatusLazy.value
    /**
     * tipStatus is the same object the private getter returns; this access at construction creates
     * it eagerly.
     */
    val tipStatus: LiveData<PaymentState> = tipStatusLiveData

    private fun fetchTipData() {
        controller.loadTippingConfig({ transactionResponse ->
            tipStatusLiveData.value =
                PaymentState.Success(tippingConfirmDisplayMapper.toRequestPayload(transactionResponse))
        }, {
            loadingState.value = false
            tipStatusLiveData.value = PaymentState.Verified()
        })
    }

    fun handleTipResult(map: Map<String, Any>) {
        val statusUpdate = tippingConfirmDisplayMapper.parseStatusUpdate(map)

        // Statuses are matched as exact strings; any other value, including a different case,
        // leaves the state and the loading flag untouched.
        when (statusUpdate.status) {
            "SUCCESS" -> {
                loadingState.value = false
                tipStatusLiveData.value = PaymentState.Canceled()
            }

            "FAILED" -> {
                loadingState.value = false
                tipStatusLiveData.value = PaymentState.Verified()
            }
        }
    }

    fun selectPaymentType(paymentType: String?) {
        // Names are compared to enum names: "KBANK" gives Selected("KBANK"), "CARD" gives Idle,
        // and null or an unknown name falls to Completed.
        when (paymentType) {
            PaymentOption.PAYWISE.name, PaymentOption.TRUEMONEY.name, PaymentOption.KBANK.name -> {
                tipStatusLiveData.value = PaymentState.Selected(paymentType)
            }

            PaymentOption.CARD.name, PaymentOption.SHPPAY.name -> {
                tipStatusLiveData.value = PaymentState.Idle
            }

            else -> {
                tipStatusLiveData.value = PaymentState.Completed()
            }
        }
    }

    fun confirmTip() {
        loadingState.value = true
        isTipProcessing = true
        val request = TipPaymentCancelRequest(tipId)
        controller.cancelTip(request,
            {
                loadingState.value = false
                tipStatusLiveData.value = PaymentState.Processing()
            },
            {
                loadingState.value = false
                isTipProcessing = false
                // A failure with a message is shown as the mapped error's title; one without a
                // message is reported as Completed instead.
                if (it.message != null) {
                    tipStatusLiveData.value =
                        PaymentState.Error(errorDisplayMapper.mapError(it).title.toString())
                } else {
                    tipStatusLiveData.value = PaymentState.Completed()
                }
            })
    }

    fun submitTip(paymentOption: Boolean) {
        when {
            paymentOption -> {
                fetchTipData()
            }

            else -> {
                loadingState.value = false
                tipStatusLiveData.value = PaymentState.Verified()
            }
        }
    }
}
