/*
 * Shows a quantity between minus and plus icons, starting at 1. Each tap keeps the count within
 * 0..999, refreshes the icon states through updateButtons and only then calls the listener, so
 * listeners always see the updated count. Disabling either icon also grays the count text, and
 * enabling one restores the pink-to-purple gradient.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.CustomSetupCountItemBinding
import app.listener.LifecycleListener
import th.`in`.robinhood.R

/**
 * This widget only accepts counts from 0 to 999.
 */
class CustomSetupCountItemView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    // The setter only refreshes the text, so assigning count directly leaves the icon states as
    // they were; those change only in updateButtons.
    var count: Int = 1
        set(value) {
            field = value
            binding.countText.text = value.toString()
        }

    private lateinit var binding: CustomSetupCountItemBinding

    var listener: LifecycleListener? = null

    init {
        setupViews()
    }

    private fun setupViews() {
        val inflater = LayoutInflater.from(context)
        binding = CustomSetupCountItemBinding.inflate(inflater, this, true)
        binding.countText.text = count.toString()
        binding.countText.setGradientColors(R.color.primary_pink, R.color.primary_purple)
        binding.minusIcon.setOnClickListener {
            // At 0 the tap does not decrement, but updateButtons and the listener calls still run.
            if (count > 0) {
                count--
            }

            updateButtons()
            listener?.onDecreaseQuantityClicked()

            // onViewPaused is sent each time a tap leaves the count at 0, after onDecreaseQuantityClicked.
            if (count <= 0) {
                listener?.onViewPaused()
            }
        }

        binding.plusIcon.setOnClickListener {
            // At 999 the count stays put, but onIncreaseQuantityClicked is still sent.
            if (count < 999) {
                count++
            }

            updateButtons()
            listener?.onIncreaseQuantityClicked()
        }
    }

    private fun updateButtons() {
        // The checks run in order, and at a boundary only one icon changes: a tap from 1 to 0
        // disables minus without touching plus, while a tap from 999 to 998 falls into else and
        // re-enables both.
        when {
            count >= 999 -> disablePlus()
            count <= 0 -> disableMinus()
            else -> {
                enablePlus()
                enableMinus()
            }
        }
    }

    fun disableMinus() {
        binding.minusIcon.apply {
            isEnabled = false
            background = context.getDrawable(R.drawable.ic_disable_minus)
        }

        binding.countText.setColors(R.color.medium_gray)
    }

    fun disablePlus() {
        binding.plusIcon.apply {
            isEnabled = false
            background = context.getDrawable(R.drawable.ic_disable_plus)
        }

        binding.countText.setColors(R.color.medium_gray)
    }

    fun enableMinus() {
        binding.minusIcon.apply {
            isEnabled = true
            background = context.getDrawable(R.drawable.ic_minus)
        }

        binding.countText.setGradientColors(R.color.primary_pink, R.color.primary_purple)
    }

    fun enablePlus() {
        binding.plusIcon.isEnabled = true
        binding.plusIcon.background = context.getDrawable(R.drawable.ic_plus)

        binding.countText.setGradientColors(R.color.primary_pink, R.color.primary_purple)
    }

    companion object
}
