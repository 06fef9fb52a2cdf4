/*
 * Inflates a card layout and sets the card's background color from an XML attribute while the view
 * is constructed. No later setter changes it.
 */
package th.co.selrira.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.CardBinding
import res.ids.ColorRes
import res.ids.StyleableRes

class CustomLoadingAnimationWithBackground @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val binding = CardBinding.inflate(LayoutInflater.from(context), this, true)
        context.obtainStyledAttributes(
            attrs,
            StyleableRes.loadingAnimationWithBackground,
            0,
            0,
        ).apply {
            // Falls back to the ColorRes.loadingBackground color when the attribute is absent,
            // including when the view is built in code with null attrs.
            val bgColor = getColor(
                StyleableRes.loadingAnimationWithBackgroundColor,
                ContextCompat.getColor(context, ColorRes.loadingBackground),
            )
            binding.cardView.setCardBackgroundColor(bgColor)
            // Recycled after the last read inside apply, so the TypedArray is not used again.
            recycle()
        }
    }
}
