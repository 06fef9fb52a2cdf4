/*
 * Horizontal scroll view that ignores touch input unless scrollEnabled is true.
 */
package th.co.selrira.robinlibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class LockableHorizontalScrollView : HorizontalScrollView {

    private var scrollEnabled = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While scrolling is disabled, returning false here leaves every gesture with the child
        // views, and returning false from onTouchEvent stops the view from scrolling on touch.
        return if (scrollEnabled) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollEnabled) super.onTouchEvent(ev) else false
    }

}
