/*
 * Draws a row of flat indicator images, 24dp by 4dp by default, and marks one as selected by
 * drawable and scale. The constructor lays the row out horizontally, reads count, scale, drawables
 * and margin from attributes and calls createDots. createDots builds one ImageView per index, with
 * id and tag equal to the index. setDotSelection then finds the old and new dots by id, animates
 * their scale over 300 ms and swaps their drawables, keeping selectedIndex in step.
 */
package th.co.selrira.common.view.custom.pagerindicator

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import res.ids.DrawableRes
import res.ids.StyleableRes
import app.util.DisplayUtils

class LargeIndicator(
    context: Context?,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private var dotCount: Int = 3
    /**
     * Width and height are not read from attributes, so these defaults size every dot.
     */
    private var dotHeight: Int = DisplayUtils.dpToPx(4)
    private var dotWidth: Int = DisplayUtils.dpToPx(24)
    private var dotMargin: Int = DisplayUtils.dpToPx(12)
    private var selectedScale: Float = 1.4f
    private var selectedIndex: Int = 0
    private var selectedImage: Int = DrawableRes.indicator_selected
    private var unselectedImage: Int = DrawableRes.indicator_unselected

    init {
        setupLayout()
        // context is nullable; when it is null, obs is null and every field below keeps its
        // default.
        val obs = context?.obtainStyledAttributes(attrs, StyleableRes.LargeIndicator)

        with(obs) {
            dotCount = this?.getInt(StyleableRes.LargeIndicator_dotCount, dotCount) ?: dotCount
            selectedScale =
                this?.getFloat(StyleableRes.LargeIndicator_selectedScale, selectedScale) ?: selectedScale
            selectedImage =
                this?.getResourceId(StyleableRes.LargeIndicator_selectedImage, selectedImage) ?: selectedImage
            unselectedImage =
                this?.getResourceId(StyleableRes.LargeIndicator_unselectedImage, unselectedImage) ?: unselectedImage
            dotMargin =
                this?.getDimensionPixelSize(StyleableRes.LargeIndicator_dotMargin, dotMargin) ?: dotMargin
        }
        obs?.recycle()

        createDots(dotCount)

    }

    private fun setupLayout() {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
    }

    fun createDots(dotCount: Int) {
        removeAllViews()
        // Keeps the selection inside the new range: with selectedIndex 4 and dotCount 3 it becomes
        // 2, and with dotCount 0 it becomes 0.
        if (selectedIndex >= dotCount) selectedIndex = (dotCount - 1).coerceAtLeast(0)
        for (index in 0 until dotCount) {
            val dot = ImageView(context)
            dot.id = index
            dot.tag = index

            val layoutParams = LayoutParams(dotWidth, dotHeight)

            // The last dot gets no end margin, so the row has no trailing gap; 3 dots take 3
            // widths plus 2 margins.
            layoutParams.marginEnd = if (index < (dotCount - 1)) {
                dotMargin
            } else {
                0
            }
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            dot.layoutParams = layoutParams
            dot.setImageResource(if (index == selectedIndex) selectedImage else unselectedImage)

            if (index == selectedIndex) {
                dot.scaleX = selectedScale
                dot.scaleY = selectedScale
            }
            dot.scaleType = ImageView.ScaleType.FIT_CENTER
            this.addView(dot)
        }

        // selectedIndex is unchanged here, so this call returns at its first check.
        setDotSelection(selectedIndex)
    }

    /**
     * Finds the old and new dots by id. It animates the new one from 1 to selectedScale and the
     * old one back to 1, and swaps the drawables before the animation ends. Both indices must
     * match ids made by createDots.
     */
    fun setDotSelection(newSelectionIndex: Int) {
        if (newSelectionIndex == selectedIndex) {
            return
        }

        val newSelectionView = findViewById<View>(newSelectionIndex) as ImageView
        val oldSelectedIndex: ImageView = findViewById<View>(selectedIndex) as ImageView

        val scaleUpAnimation = ValueAnimator.ofFloat(1f, selectedScale)
        // Both animators last 300 ms and stop on their end values, selectedScale and 1, so no end
        // listener is needed.
        scaleUpAnimation.duration = 300L
        scaleUpAnimation.addUpdateListener { animator ->
            val scale = animator.animatedValue as Float
            newSelectionView.scaleX = scale
            newSelectionView.scaleY = scale
        }

        val scaleDownAnimation = ValueAnimator.ofFloat(selectedScale, 1f)
        scaleDownAnimation.duration = 300L

        scaleDownAnimation.addUpdateListener { animator ->
            val scale = animator.animatedValue as Float
            oldSelectedIndex.scaleX = scale
            oldSelectedIndex.scaleY = scale
        }

        scaleUpAnimation.start()
        scaleDownAnimation.start()

        oldSelectedIndex.setImageResource(unselectedImage)
        newSelectionView.setImageResource(selectedImage)
        selectedIndex = newSelectionIndex
    }

    companion object
}
