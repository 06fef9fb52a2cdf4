/*
 * A text view whose glyphs are painted with a diagonal linear gradient between two colour
 * resources. The gradient is rebuilt at each layout from the current view size.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import th.`in`.robinhood.R

class CustomGradientTextView(
    context: Context, attrs: AttributeSet
) :  AppCompatTextView(context, attrs) {

    /**
     * Both fields hold colour resource ids, not colour values, because onLayout resolves them
     * through ContextCompat.getColor.
     */
    private var startColor = R.color.primary_pink
    private var endColor = R.color.primary_purple

    fun setGradientColors(startColor: Int, endColor: Int) {
        // New colours only reach the shader at the next onLayout call.
        this.startColor = startColor
        this.endColor = endColor
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        paint.shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor),
            Shader.TileMode.CLAMP
        )
    }

    fun setColors(color: Int){
        // Using the same resource at both ends gives a flat single colour.
        startColor = color
        endColor = color
    }
}
