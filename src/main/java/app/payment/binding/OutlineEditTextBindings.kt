/*
 * Connects the inner input field of SimpleOutlineEditText to two-way data binding. Setters write a
 * value into the field only when it differs from the current text, and getters read the text back.
 * TextWatcher listeners call the InverseBindingListener after each edit. Two of these listeners
 * also reformat what is typed, grouping card numbers in fours and expiry dates in twos, then
 * restore the cursor before notifying the binding. The equality check in the setters and the
 * watchers' updating flag keep a write from cycling back through the watcher forever.
 */
package app.payment.binding

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener
import th.co.selrira.features.payment.view.SimpleOutlineEditText

fun SimpleOutlineEditText.getInputText(): String {
    return binding.input.text.toString()
}

fun formatExpiryDate(input: String?): String {
    if (input == null) {
        return ""
    }
    // Slashes are stripped first, so reformatting an already formatted value gives the same
    // result; other characters are kept as they are.
    val digitsOnly = input.replace("/", "") // Remove all slashes from input
    val formatted = StringBuilder()
    for (i in digitsOnly.indices) {
        // A slash goes before every even index after 0: "1225" or "12/25" becomes "12/25", and
        // "122" becomes "12/2".
        if (i > 0 && i % 2 == 0) {
            formatted.append("/")
        }
        formatted.append(digitsOnly[i])
    }
    return formatted.toString()
}

fun formatCardNumber(input: String?): String {
    if (input == null) {
        return ""
    }
    val digitsOnly = input.replace(" ", "") // Remove all spaces from input
    val formatted = StringBuilder()
    for (i in digitsOnly.indices) {
        // A space goes before indices 4, 8, 12…, so "1234567812" becomes "1234 5678 12"; an empty
        // input gives an empty string.
        if (i > 0 && i % 4 == 0) {
            formatted.append(" ")
        }
        formatted.append(digitsOnly[i])
    }
    return formatted.toString()
}

fun SimpleOutlineEditText.setEditTextIfChanged(newValue: String?) {
    // Skipping equal values avoids a setText call, which would fire the attached watchers again; a
    // null value differs from any text and leaves the field empty.
    if (binding.input.text.toString() != newValue) {
        binding.input.setText(newValue)
    }
}

fun SimpleOutlineEditText.getEditTextValue(inverseBindingListener: InverseBindingListener?) {
    // A null listener attaches nothing, and each call adds one more watcher to the field.
    if (inverseBindingListener != null) {
       binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing
            }
            override fun afterTextChanged(editable: Editable) {
                inverseBindingListener.onChange()
            }
        })
    }
}

fun SimpleOutlineEditText.addCardNumberFormatter(inverseBindingListener: InverseBindingListener?) {
    if (inverseBindingListener != null) {
        binding.input.addTextChangedListener(object : TextWatcher {
            // Re-entry guard: the setText call below fires this same watcher, which must then
            // return at once.
            private var updating = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing
            }
            override fun afterTextChanged(editable: Editable) {
                if (updating) {
                    return
                }
                updating = true
                // The cursor is read before setText replaces the text. Example: typing a fifth
                // digit after "1234" gives "12345" with the cursor at 5, the end, so after
                // formatting to "1234 5" it moves to the new end at 6.
                var selectionStart = binding.input.selectionEnd
                var isCursorAtEnd = selectionStart == binding.input.length()
                binding.input.setText(formatCardNumber(editable.toString()))
                // A cursor in the middle keeps its old index if that still fits, without shifting
                // for inserted or removed spaces; otherwise it goes to the end.
                val selectionEnd = if (binding.input.text.length >= selectionStart && !isCursorAtEnd) {
                    selectionStart
                } else {
                    binding.input.text.length
                }
                binding.input.setSelection(selectionEnd)
                updating = false
                // The binding is notified only after the formatted text is set, so it reads the
                // grouped value.
                inverseBindingListener.onChange()
            }
        })
    }
}

fun SimpleOutlineEditText.addExpiryFormatter(inverseBindingListener: InverseBindingListener?) {
    if (inverseBindingListener != null) {
        binding.input.addTextChangedListener(object : TextWatcher {
            private var updating = false

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // Same steps as the card-number watcher, with a slash every two characters; typing
            // "122" at the end shows "12/2" with the cursor at 4.
            override fun afterTextChanged(editable: Editable) {
                if (updating) {
                    return
                }
                updating = true
                var selectionStart = binding.input.selectionEnd
                var isCursorAtEnd = selectionStart == binding.input.length()
                binding.input.setText(formatExpiryDate(editable.toString()))
                val selectionEnd = if (binding.input.text.length >= selectionStart && !isCursorAtEnd) {
                    selectionStart
                } else {
                    binding.input.text.length
                }
                binding.input.setSelection(selectionEnd)
                updating = false
                inverseBindingListener.onChange()
            }
        })
    }
}

fun SimpleOutlineEditText.setTextIfChanged(newValue: String?) {
    if (binding.input.text.toString() != newValue) {
        binding.input.setText(newValue)
    }
}

/**
 * Focus wins over error, and error matters only when focus is false; a null focus leaves the
 * outline as it is, whatever error says.
 */
fun SimpleOutlineEditText.setOutlineState(error: Boolean?, focused: Boolean?) {
    if (focused == true) {
        setFocusedState()
    } else if (focused == false) {
        if (error == true) {
            setErrorState()
        } else {
            setDefaultState()
        }
    }
}

fun SimpleOutlineEditText.setTextValue(newValue: String?){
    if (binding.input.text.toString() != newValue){
        binding.input.setText(newValue)
    }
}

fun SimpleOutlineEditText.getInputTextCopy(): String {
    return binding.input.text.toString()
}

fun SimpleOutlineEditText.getInputTextValue(): String {
    return binding.input.text.toString()
}
