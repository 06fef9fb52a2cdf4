/*
 * A banner layout whose title look depends on the highlighted flag. When the flag is set,
 * applyStyle picks a drawable background and gradient title colours; otherwise it uses a solid
 * background colour and a single title colour.
 */
package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.TitleBannerViewBinding
import res.ids.ColorRes
import res.ids.DrawableRes

class TitleBannerView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context) {
    /**
     * Starts false, so the init block applies the plain style.
     */
    private var highlighted = false
    lateinit var binding: TitleBannerViewBinding

    private fun applyStyle() {
        when {
            highlighted -> {
                binding.container.background = ContextCompat.getDrawable(context, DrawableRes.highlightedBannerBackground)
                binding.titleText.setGradientColors(ColorRes.gradientStart, ColorRes.gradientEnd)
            }
            else -> {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, ColorRes.bannerBackground))
                binding.titleText.setColors(ColorRes.bannerTitleText)
            }
        }
    }

    private fun initBinding() {
        binding = TitleBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // binding must exist before applyStyle touches its views.
        initBinding()
        applyStyle()
    }

    /**
     * Restyles at once; setting the same value again just reapplies the same style.
     */
    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
        applyStyle()
    }

    fun setTitleText(title: String?) {
        binding.titleText.text = title
    }
}
