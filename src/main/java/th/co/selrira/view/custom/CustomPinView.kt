/*
 * Shows a six-box PIN entry that is driven by CustomKeyBoard key events. Each digit is appended to
 * a shared buffer and drawn in the box at the same position, and backspace removes the last one. A
 * listener is told when the first digit arrives and when the sixth completes the code. The
 * disabled state makes key presses ignored, and the background helpers switch all six cards
 * between the normal, error and disabled drawables.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.PinViewBinding
import th.`in`.robinhood.R

class CustomPinView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributes, defStyleAttr),
    CustomKeyBoard.KeypadListener {

    interface OtpInputListener {

        fun onOtpComplete(otp: String)

        fun onFirstDigit()
    }

    private var pinInputListener: OtpInputListener? = null

    private lateinit var binding: PinViewBinding

    /**
     * Filled in initViews in box order, so index i shows the i-th character of otpBuilder; both
     * lists hold six views, which matches the limit of six digits.
     */
    private var otpViews: ArrayList<TextView> = ArrayList()

    private var cardViews: ArrayList<CardView> = ArrayList()

    /**
     * Holds the digits typed so far. Its length stays between zero and six and picks the box that
     * is written or cleared next.
     */
    private val otpBuilder = StringBuilder()

    private var enabled = true

    init {
        initViews()
    }

    private fun initViews() {
        binding = PinViewBinding.inflate(LayoutInflater.from(context), this, true)

        otpViews = arrayListOf(
            binding.otpText1,
            binding.otpText2,
            binding.otpText3,
            binding.otpText4,
            binding.otpText5,
            binding.otpText6
        )

        cardViews = arrayListOf(
            binding.otpCard1,
            binding.otpCard2,
            binding.otpCard3,
            binding.otpCard4,
            binding.otpCard5,
            binding.otpCard6
        )
    }

    /**
     * Sets the error state for the pin view.
     * When set to true, all otp boxes get the error background,
     * false, the normal background.
     */
    fun setErrorState(isError: Boolean) {
        cardViews.forEach { cardView ->
            if (isError) {
                cardView.background = ContextCompat.getDrawable(context, R.drawable.bg_otp_input_error)
            } else {
                cardView.background = ContextCompat.getDrawable(context, R.drawable.bg_otp_input)
            }
        }
    }

    /**
     * Sets the enabled state for the pin view.
     * When set to true, input is accepted and the boxes get the normal background,
     * false, input is ignored and the boxes get the disabled background.
     */
    fun setEnabledState(isEnabled: Boolean) {
        enabled = isEnabled
        setErrorState(!isEnabled)
        cardViews.forEach { cardView ->
            if (isEnabled) {
                cardView.background = ContextCompat.getDrawable(context, R.drawable.bg_otp_input)
            } else {
                cardView.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_otp_input_disable)
            }
        }
    }

    /**
     * Empties the buffer and every box without calling the listener, and leaves the backgrounds as
     * they are.
     */
    fun clearOtp() {
        otpBuilder.clear()
        otpViews.forEach { view ->
            view.text = ""
        }
    }

    override fun onBackspace() {
        if (otpBuilder.isEmpty()) {
            return
        }
        // The last character's index is also the index of the box that shows it. For example, with
        // three digits entered, box index 2 is cleared.
        val lastPosition = otpBuilder.length - 1
        otpBuilder.deleteCharAt(lastPosition)
        otpViews[lastPosition].text = ""
    }

    override fun onKeyPressed(key: Char) {
        if (!enabled) {
            return
        }
        // Keys after the sixth are dropped. With five digits stored, a key raises the length to 6,
        // fills box index 5 and sends the six-character code to onOtpComplete, while a seventh key
        // does nothing.
        if (otpBuilder.length < 6) {
            otpBuilder.append(key)
            otpViews[otpBuilder.length - 1].text = "$key "
            // Fires on each step from an empty buffer to one digit, including after backspace or
            // clearOtp has emptied it.
            if (otpBuilder.length == 1) {
                pinInputListener?.onFirstDigit()
            }
            if (otpBuilder.length == 6) {
                pinInputListener?.onOtpComplete(otpBuilder.toString())
            }
        }
    }

    fun getOtpNumber() = otpBuilder.toString()

    fun setPinInputListener(pinInputListener: OtpInputListener) {
        this.pinInputListener = pinInputListener
    }

    companion object
}
