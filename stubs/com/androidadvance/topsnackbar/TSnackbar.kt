// Stand-in for com.androidadvance:topsnackbar's TSnackbar (not served here). Only what the app calls:
// make, view, setIconLeft, setIconPadding and show. The bar is a frame holding one text view, whose
// id is the app's tv_snackbar_text (the id SnackBarHelper looks the text up by); show adds it on
// top of the screen's content frame and removes it after the duration.
package com.androidadvance.topsnackbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class TSnackbar private constructor(
    private val parent: ViewGroup,
    text: CharSequence,
    private val duration: Int
) {
    private val textView = TextView(parent.context).apply {
        id = context.resources.getIdentifier("tv_snackbar_text", "id", context.packageName)
        this.text = text
    }

    val view: FrameLayout = FrameLayout(parent.context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(textView)
    }

    fun setIconLeft(drawableRes: Int, sizeDp: Float): TSnackbar = apply {
        val drawable = if (drawableRes != 0) view.context.getDrawable(drawableRes) else null
        val size = (sizeDp * view.resources.displayMetrics.density).toInt()
        drawable?.setBounds(0, 0, size, size)
        textView.setCompoundDrawables(drawable, null, null, null)
    }

    fun setIconPadding(padding: Int): TSnackbar = apply { textView.compoundDrawablePadding = padding }

    fun show() {
        parent.addView(view)
        if (duration > 0) {
            view.postDelayed({ parent.removeView(view) }, duration.toLong())
        }
    }

    companion object {
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0

        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int): TSnackbar =
            TSnackbar(findParent(view), text, duration)

        private fun findParent(view: View): ViewGroup {
            var current: View? = view
            while (current != null) {
                if (current is FrameLayout && current.id == android.R.id.content) return current
                current = current.parent as? View
            }
            return view as? ViewGroup ?: view.rootView as ViewGroup
        }
    }
}
