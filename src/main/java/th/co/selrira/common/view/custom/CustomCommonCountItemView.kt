/*
 * A counter widget shows a number in gradient text between a minus image and a plus image, and the
 * taps move it between 0 and 999. Each tap changes count through its setter, which rewrites the
 * text. Then updateButtons sets each button's enabled state and drawable, and the
 * SelectionListener receives the new value. Assigning count from outside updates only the text,
 * not the buttons.
 */
package th.co.selrira.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ImageGradientBinding
import app.listeners.SelectionListener
import res.ids.ColorRes
import res.ids.DrawableRes

class CustomCommonCountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ImageGradientBinding
    var listener: SelectionListener? = null
    /**
     * Starts at 1. The initializer sets the field directly, so the default does not run the
     * setter. The setter reads binding, so any assignment must happen after init has inflated the
     * layout.
     */
    var count: Int = 1
        set(value) {
            field = value
            binding.gradientText.text = field.toString()
        }

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        binding = ImageGradientBinding.inflate(inflater, this, true)
        binding.gradientText.text = count.toString()
        binding.gradientText.setGradientColors(ColorRes.colorMainStart, ColorRes.colorMainEnd)
        // Minus tap: the decrement is skipped at 0. For example, 1 becomes 0, the minus button is
        // disabled, and then onPageChanged(0) and onTabReset both fire.
        binding.leftImage.setOnClickListener { v ->
            if (count > 0) count--
            updateButtons()
            listener?.onPageChanged(count)
            if (count <= 0) listener?.onTabReset()
        }
        // Plus tap: the count stops at 999. onTabSelected receives the value after the step, so
        // 998 becomes 999 and the plus button is disabled.
        binding.rightImage.setOnClickListener { v ->
            if (count < 999) count++
            updateButtons()
            listener?.onTabSelected(count)
        }
    }

    // Disables the button whose limit (0 or 999) has been reached
    private fun updateButtons() {
        if (count >= 999) disablePlusButton()
        else if (count <= 0) disableMinusButton()
        else {
            enablePlusButton()
            enableMinusButton()
        }
    }

    fun disableMinusButton() {
        binding.leftImage.isEnabled = false
        binding.leftImage.background = binding.leftImage.context.getDrawable(DrawableRes.drawableItemMinusOff)
    }

    fun enableMinusButton() {
        binding.leftImage.isEnabled = true
        binding.leftImage.background = binding.leftImage.context.getDrawable(DrawableRes.drawableItemMinusOn)
        binding.gradientText.setGradientColors(ColorRes.colorMainStart, ColorRes.colorMainEnd)
    }

    fun disablePlusButton() {
        binding.rightImage.isEnabled = false
        binding.rightImage.background = binding.rightImage.context.getDrawable(DrawableRes.drawableItemPlusOff)
    }

    fun enablePlusButton() {
        binding.rightImage.isEnabled = true
        binding.rightImage.background = context.getDrawable(DrawableRes.drawableItemPlusOn)
        binding.gradientText.setGradientColors(ColorRes.colorMainStart, ColorRes.colorMainEnd)
    }

    companion object
}
