/*
 * A numeric keypad that inflates ten digit buttons and a delete button and forwards each press to
 * one optional listener. Each digit key reports the first character of its own label, so the
 * layout text decides what is sent, and delete calls onBackspace. Presses made before
 * setKeypadListener are dropped because the listener starts as null.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.CustomKeypadBinding

class CustomKeyBoard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyles: Int = 0) :
    LinearLayout(context, attrs, defStyles) {

    private var keypadListener: KeypadListener? = null
    private lateinit var binding: CustomKeypadBinding


    init {
        initListeners()
    }

    private fun initListeners() {
        // The binding is created here in init, before any handler is wired, so every click handler
        // below can read it.
        binding = CustomKeypadBinding.inflate(LayoutInflater.from(context), this, true)

        binding.btNumber0.setOnClickListener {
            // text[0] reads the label's first character, so an empty label would throw when
            // clicked.
            keypadListener?.onKeyPressed(binding.btNumber0.text[0])
        }
        binding.btNumber1.setOnClickListener {
            keypadListener?.onKeyPressed(binding.btNumber1.text[0])
        }
        binding.btNumber2.setOnClickListener {
            keypadListener?.onKeyPressed(binding.btNumber2.text[0])
        }
        binding.btNumber3.setOnClickListener {
            keypadListener?.onKeyPressed(binding.btNumber3.text[0])
        }
        binding.btNumber4.setOnClickListener {
            keypadListener?.onKeyPressed(binding.btNumber4.text[0])
        }
        binding.btNumber5.setOnClickListener {
            keypadListener?.onKeyPressed(binding.btNumber5.text[0])
        }
        binding.btNumber6.setOnClickListener {
            keypadListener?.onKeyPressed(binding.btNumber6.text[0])
        }
        binding.btNumber7.setOnClickListener {
            keypadListener?.onKeyPressed(binding.btNumber7.text[0])
        }
        binding.btNumber8.setOnClickListener {
            keypadListener?.onKeyPressed(binding.btNumber8.text[0])
        }
        binding.btNumber9.setOnClickListener {
            keypadListener?.onKeyPressed(binding.btNumber9.text[0])
        }

        binding.btDelete.setOnClickListener {
            keypadListener?.onBackspace()
        }
    }

    /**
     * Replaces any earlier listener, so only one receives events.
     */
    fun setKeypadListener(keypadListener: KeypadListener) {
        this.keypadListener = keypadListener
    }

    /**
     * The callback contract is a single character for each digit press and a separate call for
     * deletion.
     */
    interface KeypadListener {
        fun onKeyPressed(key: Char)
        fun onBackspace()
    }
}
