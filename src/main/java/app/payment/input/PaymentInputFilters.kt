/*
 * Extension functions set up a SimpleOutlineEditText's inner input for card payment fields: CVV,
 * expiry, card number, and long and short names. Each one sets input types and filters on
 * binding.input, then calls bindListeners; the name fields also set an IME action and call
 * bindEditorActions. The card-number setup sets no filters at first and instead attaches a
 * TextWatcher. After each edit, that watcher picks the length cap and the end icon from the digit
 * count and the first three characters.
 */
package app.payment.input

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import app.payment.card.CardBrand
import app.util3.setVisible
import inputfilter.RegexInputFilter
import inputfilter.ZeroPrefixFilter
import th.co.selrira.features.payment.view.SimpleOutlineEditText
import th.`in`.robinhood.R

fun SimpleOutlineEditText.applyCvvFilter() {
    binding.input.apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        setEditTextInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        // CVV entry is capped at three characters of digits or spaces and uses the password
        // variation, so the digits are masked.
        filters = arrayOf(InputFilter.LengthFilter(3), RegexInputFilter("[ 0-9]"))
    }
    this.bindListeners()
}

fun SimpleOutlineEditText.applyExpiryFilter() {
    binding.input.apply {
        inputType = InputType.TYPE_CLASS_TEXT
        setEditTextInputType(InputType.TYPE_CLASS_PHONE)
        // Five characters fit an expiry such as "12/27": two digits, a slash and two digits.
        filters = arrayOf(
            InputFilter.LengthFilter(5),
            RegexInputFilter("[/0-9]"),
            ZeroPrefixFilter()
        )
    }

    this.bindListeners()
}

fun SimpleOutlineEditText.applyCardNumberFormat() {
    showCloseIcon = false
    binding.input.apply {
        inputType = InputType.TYPE_CLASS_TEXT
        setEditTextInputType(InputType.TYPE_CLASS_PHONE)
        // No filters are set until more than four digits have been typed, so short input has no
        // length cap.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Spaces are stripped only for the length checks; the brand prefix is taken
                    // from the raw text, spaces included.
                    val str = it.toString().replace(" ", "")
                    when {
                        // UnionPay gets a cap of 23 characters and every other brand gets 19.
                        // These leave room for 19 or 16 digits with single spaces between groups
                        // of four, for example 16 + 3 = 19.
                        str.length > 4 -> {
                            // This cannot go out of range, because more than four non-space
                            // characters means the text is at least five characters long.
                            val prefix = it.toString().substring(0, 3)
                            if (CardBrand.UNION_PAY.matchesNumber(prefix)) {
                                binding.input.filters = arrayOf(
                                    InputFilter.LengthFilter(23),
                                    RegexInputFilter("[ 0-9]")
                                )
                            } else {
                                binding.input.filters = arrayOf(
                                    InputFilter.LengthFilter(19),
                                    RegexInputFilter("[ 0-9]")
                                )
                            }
                        }
                    }
                    when {
                        // At exactly 16 digits the brands are checked in order: JCB, Mastercard,
                        // Visa, then UnionPay. The first match sets the icon, and no match shows
                        // the close icon.
                        str.length == 16 -> {
                            val prefix = it.toString().substring(0, 3)
                            when {
                                CardBrand.JCB.matchesNumber(prefix) -> {
                                    showCloseIcon = false
                                    binding.iconEnd.setVisible()
                                    binding.iconEnd.setImageResource(R.drawable.ic_common_payment_jcb)
                                }
                                CardBrand.MASTER.matchesNumber(prefix) -> {
                                    showCloseIcon = false
                                    binding.iconEnd.setVisible()
                                    binding.iconEnd.setImageResource(R.drawable.ic_common_payment_mastercard)
                                }
                                CardBrand.VISA.matchesNumber(prefix) -> {
                                    showCloseIcon = false
                                    binding.iconEnd.setVisible()
                                    binding.iconEnd.setImageResource(R.drawable.ic_common_payment_visa)
                                }
                                CardBrand.UNION_PAY.matchesNumber(prefix) -> {
                                    showCloseIcon = false
                                    binding.iconEnd.setVisible()
                                    binding.iconEnd.setImageResource(R.drawable.ic_common_payment_union_pay)
                                }
                                else -> {
                                    enableCloseIcon()
                                }
                            }
                        }
                        // At 19 digits only UnionPay shows a brand icon.
                        str.length == 19 -> {
                            val prefix = it.toString().substring(0, 3)
                            when {
                                CardBrand.UNION_PAY.matchesNumber(prefix) -> {
                                    showCloseIcon = false
                                    binding.iconEnd.setVisible()
                                    binding.iconEnd.setImageResource(R.drawable.ic_common_payment_union_pay)
                                }
                                else -> {
                                    enableCloseIcon()
                                }
                            }
                        }
                        else -> {
                            // Any other digit count, such as 15 or 17, shows the close icon
                            // instead of a brand icon.
                            enableCloseIcon()
                        }
                    }
                }
            }
        })
    }

    this.bindListeners()
}

fun SimpleOutlineEditText.applyNameFilter() {
    // Allows ASCII letters and digits, the Thai block except U+0E3F, and the listed punctuation.
    // The lookahead rejects the Thai digits ๐–๙, which would otherwise fall inside the
    // U+0E40–U+0E7F range.
    val spacePrinciple = "^((?![๐๑๒๓๔๕๖๗๘๙])[0-9a-zA-Z\\u0E00-\\u0E3E\\u0E40-\\u0E7F _:,. /*'\"#&*()@-])+\$"
    binding.input.apply {
        inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        setEditTextInputType(InputType.TYPE_CLASS_TEXT)
        // IME_ACTION_NEXT moves focus to the following field, unlike the short-name field, which
        // ends with Done.
        imeOptions = EditorInfo.IME_ACTION_NEXT
        filters = arrayOf(
            InputFilter.LengthFilter(50),
            RegexInputFilter(spacePrinciple)
        )
    }

    this.bindListeners()
    this.bindEditorActions()
}

/**
 * Uses the same character rule as applyNameFilter but caps the input at 20 characters and offers a
 * Done action.
 */
fun SimpleOutlineEditText.applyShortNameFilter() {
    val spacePrinciple = "^((?![๐๑๒๓๔๕๖๗๘๙])[0-9a-zA-Z\\u0E00-\\u0E3E\\u0E40-\\u0E7F _:,. /*'\"#&*()@-])+\$"
    binding.input.apply {
        inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        setEditTextInputType(InputType.TYPE_CLASS_TEXT)
        imeOptions = EditorInfo.IME_ACTION_DONE
        filters = arrayOf(
            InputFilter.LengthFilter(20),
            RegexInputFilter(spacePrinciple)
        )
    }

    this.bindListeners()
    this.bindEditorActions()
}
