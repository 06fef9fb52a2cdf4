package th.co.selrira.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.CustomKeypadBinding

class CustomKeyBoard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyles: Int = 0) :
    LinearLayout(context, attrs, defStyles) {

    /**
     * Null until setKeypadListener is called; presses before then are dropped by the safe calls.
     */
    private var keypadListener: KeypadListener? = null
    private lateinit var binding: CustomKeypadBinding


    init {
        initListeners()
    }

    private fun initListeners() {
        // Inflated before any button is wired, since every listener below reads from binding.
        binding = CustomKeypadBinding.inflate(LayoutInflater.from(context), this, true)

        binding.numberButton0.setOnClickListener {
            // Each key reports the first character of its button label, so labels must be
            // non-empty; an empty label throws on text[0].
            keypadListener?.onKeyPressed(binding.numberButton0.text[0])
        }
        binding.numberButton1.setOnClickListener {
            keypadListener?.onKeyPressed(binding.numberButton1.text[0])
        }
        binding.numberButton2.setOnClickListener {
            keypadListener?.onKeyPressed(binding.numberButton2.text[0])
        }
        binding.numberButton3.setOnClickListener {
            keypadListener?.onKeyPressed(binding.numberButton3.text[0])
        }
        binding.numberButton4.setOnClickListener {
            keypadListener?.onKeyPressed(binding.numberButton4.text[0])
        }
        binding.numberButton5.setOnClickListener {
            keypadListener?.onKeyPressed(binding.numberButton5.text[0])
        }
        binding.numberButton6.setOnClickListener {
            keypadListener?.onKeyPressed(binding.numberButton6.text[0])
        }
        binding.numberButton7.setOnClickListener {
            keypadListener?.onKeyPressed(binding.numberButton7.text[0])
        }
        binding.numberButton8.setOnClickListener {
            keypadListener?.onKeyPressed(binding.numberButton8.text[0])
        }
        binding.numberButton9.setOnClickListener {
            keypadListener?.onKeyPressed(binding.numberButton9.text[0])
        }

        // Delete reports onBackspace and passes no character.
        binding.deleteButton.setOnClickListener {
            keypadListener?.onBackspace()
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setKeypadListener(keypadListener: KeypadListener) {
        this.keypadListener = keypadListener
    }

    interface KeypadListener {
        fun onKeyPressed(key: Char)
        fun onBackspace()
    }
}
