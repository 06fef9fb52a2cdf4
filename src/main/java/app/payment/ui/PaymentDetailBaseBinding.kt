/*
 * Inflates payment_detail_base, finds the five card fields and the submit button, and wires them
 * to an AddCardViewModel in the lifecycleOwner setter. viewModel must be assigned before
 * lifecycleOwner. Setting the owner while viewModel is null, or setting a null owner, only stores
 * it and binds nothing. Every field goes through the private field helper. The card number and
 * expiry fields also get formatters that push their text back to the model. The submit button's
 * enabled state follows getFormValidity.
 */
package app.payment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import addcard2.AddCardViewModel
import app.payment.binding.addCardNumberFormatter
import app.payment.binding.addExpiryFormatter
import app.payment.binding.getEditTextValue
import app.payment.binding.getInputText
import app.payment.binding.setOutlineState
import app.payment.binding.setTextIfChanged
import th.co.selrira.features.payment.view.SimpleOutlineEditText
import th.`in`.robinhood.payment.R

/**
 * The add-card form's binding (layout payment_detail_base; absent from the tree, written from
 * AddCardFragment's calls): each card field is bound both ways to its AddCardViewModel value, its
 * outline follows the field's focus and error state, and the submit button the form's validity.
 */
class PaymentDetailBaseBinding private constructor(val root: View) {
    val btnSubmit: Button = root.findViewById(R.id.btnSubmit)
    val etCardName: SimpleOutlineEditText = root.findViewById(R.id.etCardName)
    val etCardNumber: SimpleOutlineEditText = root.findViewById(R.id.etCardNumber)
    val etCardExpiryDate: SimpleOutlineEditText = root.findViewById(R.id.etCardExpiryDate)
    val etCVV: SimpleOutlineEditText = root.findViewById(R.id.etCVV)
    val etCardNickname: SimpleOutlineEditText = root.findViewById(R.id.etCardNickname)

    var viewModel: AddCardViewModel? = null

    var lifecycleOwner: LifecycleOwner? = null
        set(owner) {
            field = owner
            val model = viewModel ?: return
            if (owner == null) return
            field(owner, etCardName, model.getCardNameField(), model.cardNameInvalid, model.cardNameFieldActive)
            field(owner, etCardNumber, model.getCardNumberRaw(), model.cardNumberInvalid, model.cardNumberFieldActive)
            field(owner, etCardExpiryDate, model.getExpiryField(), model.cardExpiryInvalid, model.cardExpiryFieldActive)
            field(owner, etCVV, model.getCvvField(), model.cvvInvalid, model.cvvFieldActive)
            field(owner, etCardNickname, model.getNicknameFieldValue(), model.nicknameInvalid, model.nicknameFieldActive)
            // Both formatter callbacks write the field's input text back to the model, on top of
            // the write-back that field already set up for these two views.
            etCardNumber.addCardNumberFormatter { model.getCardNumberRaw().value = etCardNumber.getInputText() }
            etCardExpiryDate.addExpiryFormatter { model.getExpiryField().value = etCardExpiryDate.getInputText() }
            model.getFormValidity().observe(owner) { btnSubmit.isEnabled = it }
        }

    private fun field(
        owner: LifecycleOwner,
        view: SimpleOutlineEditText,
        text: MutableLiveData<String>,
        invalid: LiveData<Boolean>,
        active: LiveData<Boolean>
    ) {
        text.observe(owner) { view.setTextIfChanged(it) }
        // In the callback given to getEditTextValue, the model is written only when its value
        // differs from the field's text, so a value the model has just pushed into the view is not
        // set a second time.
        view.getEditTextValue { if (text.value != view.getInputText()) text.value = view.getInputText() }
        // Each of these two observers pairs its new value with the other LiveData's current value,
        // so a change in either redraws the outline from both; until the other side has a value,
        // it passes null.
        invalid.observe(owner) { view.setOutlineState(it, active.value) }
        active.observe(owner) { view.setOutlineState(invalid.value, it) }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            PaymentDetailBaseBinding(inflater.inflate(R.layout.payment_detail_base, parent, attach))
    }
}
