/*
 * Binding-adapter extensions, exposed to Java as BindingAdaptersKt. Three of them read, watch and
 * write the inner edtInput field of CustomCommonOutlineEditText, so together they can serve
 * two-way data binding.
 */
@file:JvmName("BindingAdaptersKt")

package ui.viewext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import app.cancelreason.CancelReason
import th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditText
import res.ids.applyGradientColors as applyClickableLinks

fun CustomCommonOutlineEditText.getText(): String = binding.edtInput.text.toString()

fun CustomCommonOutlineEditText.addAfterTextChangedListener(listener: InverseBindingListener?) {
    if (listener != null) {
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                listener.onChange()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
    }
}

fun View.setVisibleForReason(deleteReasonType: CancelReason) {
    // Only OTHER shows the view; every other reason sets GONE, which also frees its layout space.
    this.visibility = if (deleteReasonType == CancelReason.OTHER) View.VISIBLE else View.GONE
}

fun TextView.showIfTrue(condition: Boolean?) {
    if (condition == true) {
        // Null and false leave the view untouched.
        applyClickableLinks()
    }
}

fun CustomCommonOutlineEditText.setTextIfChanged(newText: String?) {
    // Skipping equal text keeps setText from firing the watcher, whose onChange would read and
    // write back again in a loop; a null newText never equals the current string, so it is always
    // written.
    if (binding.edtInput.text.toString() != newText) {
        binding.edtInput.setText(newText)
    }
}
