/*
 * Loads the payment methods for a service type, picks the entry marked selected as the default,
 * and exposes it through LiveData with a type string and an editable flag. loadPaymentMethod gives
 * paymentController a success callback and a failure callback. On success the list goes through
 * paymentMethodListMapper and then mapPaymentDisplay. On failure an error dialog is posted.
 * mapPaymentDisplay posts the type string and editable flag as side effects before it returns the
 * display.
 */
package app.di.factories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.basket.response.PaymentItemDisplay
import app.common.enums.PaymentOption
import app.mapper8.DisplayMapper
import app.di.providers2.PaymentMethodViewModel as PaymentController
import app.viewmodel.BaseViewModel
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorButton.ButtonAction
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay

class PaymentMethodViewModel @Inject constructor(
    private val paymentController: PaymentController,
    private val paymentMethodListMapper: DisplayMapper,
    errorDisplayMapper: ErrorMessageMapper,
) : BaseViewModel(errorDisplayMapper) {

    var isPaymentChanged = false

    /**
     * Starts as true and is overwritten with the chosen entry's isEditable; when no entry is
     * selected it keeps its last value.
     */
    private val processingState by lazy { MutableLiveData<Boolean>(true) }
    val processingLiveData: LiveData<Boolean> = processingState
    private val displayStateLazy: Lazy<MutableLiveData<DefaultPaymentDisplay>> =
        lazy { MutableLiveData<DefaultPaymentDisplay>() }
    /**
     * Reading .value here creates the MutableLiveData at construction, so observers of
     * paymentDisplayLiveData watch the same instance the success callback posts to.
     */
    val paymentDisplayLiveData: LiveData<DefaultPaymentDisplay> = displayStateLazy.value

    private val stringStateLazy: Lazy<MutableLiveData<String>> =
        lazy { MutableLiveData<String>() }
    val paymentStringLiveData: LiveData<String> = stringStateLazy.value


    fun loadPaymentMethod(serviceType: String) {
        // The loading flag is set with setValue, which LiveData permits only on the main thread,
        // so this method and both callbacks must run there.
        loadingState.value = true

        paymentController.getPaymentList(serviceType,null,
            { paymentList ->
                val paymentListDisplay = paymentMethodListMapper.mapRecord(paymentList)
                // A null result from mapPaymentDisplay, when nothing is selected, is posted as is
                // and reaches observers as null.
                displayStateLazy.value.postValue(mapPaymentDisplay(paymentListDisplay.paymentList))
                loadingState.value = false

            },
            {
                loadingState.value = false
                showError(it)
            }

        )
    }


    private fun showError(e: Throwable) {
        // The dialog is built with the NAVIGATE_BACK button action and posted with postValue.
        errorDialog.postValue(errorDisplayMapper.mapErrorWithAction(e, ButtonAction.NAVIGATE_BACK))
    }

    // Picks the selected mobile banking, e-wallet or card entry as the default payment.
    private fun mapPaymentDisplay(p: PaymentItemDisplay?): DefaultPaymentDisplay? {
        var currentPayment: DefaultPaymentDisplay? = null
        // Mobile banking is checked before e-wallet and card: if a bank entry and a card are both
        // selected, the bank entry wins and the card list is never searched.
        val m = p?.mobileBanking?.find { it.isSelected }
        val i = p?.eWallet?.find { it.isSelected }
        if (m != null) {
            stringStateLazy.value.postValue(OTHER)
            processingState.postValue(m.isEditable)
            currentPayment =  DefaultPaymentDisplay(
                name = m.name,
                nickname = m.name,
                isToggleON = m.isEditable,
                defaultMethodFlag = m.isSelected,
                cardType = OTHER
            )

        }else if (i != null) {
            stringStateLazy.value.postValue(OTHER)
            processingState.postValue(i.isEditable)
            currentPayment =  DefaultPaymentDisplay(
                name = i.name,
                nickname = i.name,
                isToggleON = i.isEditable,
                defaultMethodFlag = i.isSelected,
                cardType = OTHER
            )
        } else if (p?.card?.cardList != null) {
            // This branch runs whenever a card list exists, but with no selected card it returns
            // null and posts neither the type string nor the editable flag.
            val d = p.card?.cardList?.find {
                it.isSelected
            }
            if (d != null) {
                d.paymentType.let {
                    stringStateLazy.value.postValue(it)
                    processingState.postValue(d.isEditable)

                    currentPayment = DefaultPaymentDisplay(
                        paymentMethodId = d.paymentMethodId,
                        name = PaymentOption.CARD.name,
                        isToggleON = p.card?.toggleOn ?: false,
                        defaultMethodFlag = d.isSelected,
                        cardMask = d.cardMask,
                        cardType = d.cardType,
                        nickname = d.nickname,
                    )
                }
            }
        }
        return currentPayment
    }

    companion object {
        private const val OTHER = "OTHER"
    }
}
