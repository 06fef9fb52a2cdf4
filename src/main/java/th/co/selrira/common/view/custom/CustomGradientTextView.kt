/*
 * Paints a text view's glyphs with a diagonal linear gradient between two color resources, which
 * default to ColorRes values. onLayout builds the shader from the current size. The setters only
 * store resource ids and then invalidate and request layout, so the shader is rebuilt with the new
 * colors.
 */
package th.co.selrira.common.view.custom

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import res.ids.ColorRes

class CustomGradientTextView(context: Context, attrs: AttributeSet) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs) {
    private var gradientStartColor: Int = ColorRes.gradientStart
    private var gradientEndColor: Int = ColorRes.gradientEnd

    /**
     * Both arguments must be color resource ids, not ARGB values, because onLayout resolves them
     * with ContextCompat.getColor.
     */
    fun setGradientColors(startColor: Int, endColor: Int) {
        gradientStartColor = startColor
        gradientEndColor = endColor
        invalidate()
        requestLayout()
    }

    /**
     * Passing one resource for both ends gives a solid color through the same shader path.
     */
    fun setColors(colorRes: Int) {
        gradientStartColor = colorRes
        gradientEndColor = colorRes
        invalidate()
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val paint = paint
        // Runs from the top-left corner to the bottom-right corner. CLAMP repeats the end colors
        // outside that span.
        val shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            ContextCompat.getColor(context, gradientStartColor),
            ContextCompat.getColor(context, gradientEndColor),
            Shader.TileMode.CLAMP,
        )
        paint.shader = shader
    }
}
