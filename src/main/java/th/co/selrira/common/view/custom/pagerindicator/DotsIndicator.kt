/*
 * Draws a row of image dots that marks one selected position. The constructor reads sizes, scale
 * and drawables from layout attributes, then createDots builds one ImageView per position and
 * gives it an id and a tag equal to its index, so setDotSelection can find the dots again.
 * selectedIndex is shared state: createDots draws from it, and setDotSelection animates the old
 * and new dots, swaps their drawables and updates it. The first dot has its own pair of drawables
 * and its own size.
 */
package th.co.selrira.common.view.custom.pagerindicator

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import res.ids.DrawableRes
import res.ids.StyleableRes
import app.util.DisplayUtils

class DotsIndicator(
    context: Context?,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Replaced in init, where a missing dotCount attribute gives 3 rather than this 2.
     */
    private var dotCount: Int = 2
    private var dotWidth: Int = DisplayUtils.dpToPx(7)
    private var dotHeight: Int = DisplayUtils.dpToPx(7)
    private var selectedDotWidth: Int = DisplayUtils.dpToPx(14)
    private var selectedDotHeight: Int = DisplayUtils.dpToPx(14)
    private var dotMargin: Int = DisplayUtils.dpToPx(17)
    private var selectedIndex: Int = 0
    /**
     * Scale applied on top of the selected dot's layout size; at 1.4 a 7dp dot draws about 9.8dp
     * wide.
     */
    private var selectedScale: Float = 1.4f
    private var selectedDotImage: Int = DrawableRes.dot_selected
    private var unselectedDotImage: Int = DrawableRes.dot_unselected
    /**
     * Used for position 0 only; every other position uses selectedDotImage and unselectedDotImage.
     */
    private var firstSelectedImage: Int = DrawableRes.dot_selected
    private var firstUnselectedImage: Int = DrawableRes.dot_unselected

    init {
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
        // Each getter below falls back to a default when the attribute is missing, mostly the
        // field's current value.
        val obs: TypedArray =
            this.context.obtainStyledAttributes(attrs, StyleableRes.DotsIndicator, 0, 0)
        dotCount = obs.getInt(StyleableRes.DotsIndicator_dotCount, 3)
        selectedScale = obs.getFloat(StyleableRes.DotsIndicator_selectedScale, 1.4f)
        selectedDotImage =
            obs.getResourceId(StyleableRes.DotsIndicator_selectedDotImage, selectedDotImage)
        unselectedDotImage =
            obs.getResourceId(StyleableRes.DotsIndicator_unselectedDotImage, unselectedDotImage)
        firstSelectedImage =
            obs.getResourceId(StyleableRes.DotsIndicator_firstSelectedImage, firstSelectedImage)
        firstUnselectedImage =
            obs.getResourceId(StyleableRes.DotsIndicator_firstUnselectedImage, firstUnselectedImage)
        dotWidth = obs.getDimensionPixelSize(StyleableRes.DotsIndicator_dotWidth, dotWidth)
        dotHeight = obs.getDimensionPixelSize(StyleableRes.DotsIndicator_dotHeight, dotHeight)
        selectedDotWidth =
            obs.getDimensionPixelSize(StyleableRes.DotsIndicator_selectedDotWidth, selectedDotWidth)
        selectedDotHeight =
            obs.getDimensionPixelSize(StyleableRes.DotsIndicator_selectedDotHeight, selectedDotHeight)
        dotMargin = obs.getDimensionPixelSize(StyleableRes.DotsIndicator_dotMargin, dotMargin)

        createDots(dotCount)
        // Recycled only after every value has been copied into fields; createDots reads those
        // fields, not the array.
        obs.recycle()
    }

    /**
     * Rebuilds all dots from scratch, so a second call with a new count drops the old views.
     * Position 0 gets the selected size even when another dot is selected, and every dot, the last
     * included, gets dotMargin at its end.
     */
    fun createDots(dotCount: Int) {
        removeAllViews()
        for (index in 0 until dotCount) {
            val dot = ImageView(context)
            // setDotSelection finds the new dot by this id and the old one by this tag.
            dot.id = index
            dot.tag = index

            if (index == 0) {
                val params = LinearLayout.LayoutParams(
                    selectedDotWidth,
                    selectedDotHeight
                )
                params.marginEnd = dotMargin
                params.gravity = Gravity.CENTER_VERTICAL
                dot.layoutParams = params
            } else {
                val params = LinearLayout.LayoutParams(dotWidth, dotHeight)
                params.marginEnd = dotMargin
                params.gravity = Gravity.CENTER_VERTICAL
                dot.layoutParams = params
            }
            dot.scaleType = ImageView.ScaleType.FIT_XY
            when {
                index == 0 -> {
                    if (selectedIndex == 0) dot.setImageResource(firstSelectedImage) else dot.setImageResource(
                        firstUnselectedImage
                    )
                }
                selectedIndex == index -> dot.setImageResource(selectedDotImage)
                else -> dot.setImageResource(unselectedDotImage)
            }

            // The selected dot is drawn scaled at once here, with no animation.
            if (selectedIndex == index) {
                dot.scaleX = selectedScale
                dot.scaleY = selectedScale
            }
            this.addView(dot)
        }

        // selectedIndex has not changed at this point, so setDotSelection returns at its first
        // check.
        setDotSelection(selectedIndex)
    }

    /**
     * Moves the selection: the new dot scales from 1 to selectedScale, the old one scales back to
     * 1, and their drawables are swapped at once. Example: with selectedIndex 0 and a call with 2,
     * dot 2 gets selectedDotImage and grows, dot 0 gets firstUnselectedImage and shrinks, and
     * selectedIndex becomes 2. The new index must match an id made by createDots.
     */
    fun setDotSelection(newSelectionIndex: Int) {
        if (newSelectionIndex == selectedIndex) {
            return
        }

        val newSelectionView = findViewById<View>(newSelectionIndex) as ImageView
        val oldSelectedIndex: ImageView
        // If no dot carries the old index, the new dot is selected at once with the drawable and
        // scale for its position, and no animation runs.
        try {
            oldSelectedIndex = findViewWithTag<View>(selectedIndex)!! as ImageView
        } catch (e: Exception) {
            selectedIndex = newSelectionIndex
            newSelectionView.setImageResource(
                if (newSelectionIndex == 0) firstSelectedImage else selectedDotImage
            )
            newSelectionView.scaleX = selectedScale
            newSelectionView.scaleY = selectedScale
            return
        }

        // No duration is set, so both animators run for the ValueAnimator default of 300 ms and
        // move in step.
        val scaleUpAnimation = ValueAnimator.ofFloat(1f, selectedScale)
        val scaleDownAnimation = ValueAnimator.ofFloat(selectedScale, 1f)

        scaleUpAnimation.addUpdateListener { animator ->
            val scale = animator.animatedValue as Float
            newSelectionView.scaleX = scale
            newSelectionView.scaleY = scale
        }

        scaleDownAnimation.addUpdateListener {
            val scale = it.animatedValue as Float
            oldSelectedIndex.scaleX = scale
            oldSelectedIndex.scaleY = scale
        }
        scaleUpAnimation.start()
        scaleDownAnimation.start()

        // Settles both dots on their final scale once an animation ends
        val selectionAnimationListener = object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
                Unit
            }

            override fun onAnimationEnd(animation: Animator) {
                newSelectionView.scaleX = selectedScale
                newSelectionView.scaleY = selectedScale
                oldSelectedIndex.scaleX = 1f
                oldSelectedIndex.scaleY = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
                Unit
            }

            override fun onAnimationStart(animation: Animator) {
                Unit
            }
        }

        // Added after start(), which still works because the animators end on a later frame. Both
        // share this listener, so onAnimationEnd runs twice and sets the same final scales each
        // time.
        scaleUpAnimation.addListener(selectionAnimationListener)
        scaleDownAnimation.addListener(selectionAnimationListener)

        // Position 0 takes the first-dot drawable; the tag equals the dot's index.
        val newSelectionIndexTag = newSelectionView.tag
        if (newSelectionIndexTag == 0) {
            newSelectionView.setImageResource(firstSelectedImage)
        } else {
            newSelectionView.setImageResource(selectedDotImage)
        }

        if (selectedIndex == 0) {
            oldSelectedIndex.setImageResource(firstUnselectedImage)
        } else {
            oldSelectedIndex.setImageResource(unselectedDotImage)
        }

        selectedIndex = newSelectionView.tag as Int
    }

    /**
     * Returns the index last stored by setDotSelection, or 0 before any change.
     */
    fun getSelection(): Int {
        return selectedIndex
    }

    companion object
}
