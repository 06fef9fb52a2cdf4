/*
 * Builds a button with two alternative inner layouts, chosen by a theme attribute read once during
 * construction. Theme 0 shows the food layout with icon, start, center and end texts. Theme 1
 * shows the mart layout with an icon and a single text. The public setters afterwards change texts
 * and visibility directly, mostly on the food layout's views.
 */
package th.co.selrira.common.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PrimaryButtonWithIconBinding
import app.util3.gone
import app.util3.visible
import res.ids.StyleableRes

class CustomPrimaryButtonWithIcon @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    private lateinit var binding: PrimaryButtonWithIconBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = PrimaryButtonWithIconBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes(context, attrs)
    }

    @SuppressLint("Recycle")
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled inside each handled theme branch instead of at one point
        // after the when.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.primaryButtonWithIcon, 0, 0)
        val startIcon = typedArray.getDrawable(StyleableRes.primaryButtonWithIconStartIcon)
        val startText = typedArray.getString(StyleableRes.primaryButtonWithIconStartText)
        val centerText = typedArray.getString(StyleableRes.primaryButtonWithIconCenterText)
        val endText = typedArray.getString(StyleableRes.primaryButtonWithIconEndText)
        // Defaults to 0 when the attribute is missing, so a button without it gets the food
        // layout. Only 0 and 1 are handled.
        val theme = typedArray.getInt(StyleableRes.primaryButtonWithIconTheme, 0)
        when (theme) {
            0 -> {
                binding.layoutMart.gone()
                binding.layoutFood.visible()

                // A missing startIcon attribute hides the icon view instead of leaving the
                // drawable from the layout.
                startIcon?.let {
                    binding.ivStartIcon.setImageDrawable(it)
                } ?: binding.ivStartIcon.gone()

                // All three texts are assigned even when their attributes are missing, in which
                // case getString returns null and the view shows no text.
                binding.tvCenterText.text = centerText
                binding.tvEndText.text = endText
                binding.tvStartText.text = startText

                typedArray.recycle()
            }
            1 -> {
                binding.layoutFood.gone()
                binding.layoutMart.visible()

                startIcon?.let {
                    binding.ivStartIconMart.setImageDrawable(it)
                } ?: binding.ivStartIconMart.gone()

                // The mart layout shows only the centerText attribute. The start and end text
                // attributes are read but not used here.
                binding.tvMartText.text = centerText

                typedArray.recycle()
            }
        }
    }

    /**
     * Affects only the food layout's icon. A null id hides it, and a non-null id sets the image
     * without changing visibility.
     */
    fun setStartIcon(iconResId: Int?) {
        iconResId?.let {
            binding.ivStartIcon.setImageResource(iconResId)
        } ?: run {
            binding.ivStartIcon.gone()
        }
    }

    /**
     * Writes to both themes' text views so it works whichever layout is visible, and hides the
     * start and end texts of the food layout.
     */
    fun setTextCenter(text: String) {
        binding.tvCenterText.text = text
        binding.tvMartText.text = text

        binding.tvStartText.gone()
        binding.tvEndText.gone()
    }

    /**
     * Hides only the center text. setTextEnd and setTextStart do not re-show a start or end text
     * hidden earlier by setTextCenter.
     */
    fun setTextEnd(text: String) {
        binding.tvEndText.text = text
        binding.tvCenterText.gone()
    }

    fun setTextStart(text: String) {
        binding.tvStartText.text = text
        binding.tvCenterText.gone()
    }
}
