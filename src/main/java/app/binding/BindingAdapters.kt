@file:JvmName("BindingAdaptersKt")

package app.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.InverseBindingListener
import app.cancelreason.CancelReason
import th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditText

// The binding adapters the delete-account form's data binding calls (absent from the tree; written from
// FragmentDeleteAccountBindingImpl's calls).

/** The free-text reason field shows only while "other" is the chosen reason. */
fun setVisibleForReason(view: CustomCommonOutlineEditText, reason: CancelReason?) {
    view.visibility = if (reason == CancelReason.OTHER) View.VISIBLE else View.GONE
}

fun setTextIfChanged(view: CustomCommonOutlineEditText, text: String?) {
    if (view.getText() != text.orEmpty()) view.binding.edtInput.setText(text)
}

fun getText(view: CustomCommonOutlineEditText): String = view.getText()

fun addAfterTextChangedListener(view: CustomCommonOutlineEditText, listener: InverseBindingListener) {
    view.binding.edtInput.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = listener.onChange()
    })
}

fun showIfTrue(view: View, show: Boolean?) {
    view.visibility = if (show == true) View.VISIBLE else View.GONE
}
