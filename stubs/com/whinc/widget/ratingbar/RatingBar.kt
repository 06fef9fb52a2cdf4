// Stand-in for the whinc RatingBar widget (com.whinc:ratingbar, not served): a row of five stars; tapping a star
// sets the count to that star and tells the listener the count before and after. Only the members the app calls.
package com.whinc.widget.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onChange(view: RatingBar, preCount: Int, curCount: Int)
    }

    private var listener: OnRatingChangeListener? = null
    private var count = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        repeat(MAX_COUNT) { i ->
            addView(TextView(context).apply {
                textSize = 32f
                contentDescription = "star ${i + 1}"
                setOnClickListener { setCount(i + 1, notify = true) }
            })
        }
        setCount(0)
    }

    fun getCount() = count

    fun setCount(count: Int) = setCount(count, notify = false)

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        this.listener = listener
    }

    private fun setCount(value: Int, notify: Boolean) {
        val before = count
        count = value.coerceIn(0, MAX_COUNT)
        for (i in 0 until childCount) (getChildAt(i) as TextView).text = if (i < count) "★" else "☆"
        if (notify) listener?.onChange(this, before, count)
    }

    private companion object {
        const val MAX_COUNT = 5
    }
}
