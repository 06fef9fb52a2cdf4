package app.util2

import android.content.Context
import java.text.DecimalFormat

/**
 * Converts dp to pixel respective to screen density
 * @return pixel respective to screen density
 */
fun Int.dpToPx(context: Context) = (this * context.resources.displayMetrics.density).toInt()

fun Int?.orZero() = this ?: 0

/**
 * Truncates toward zero, so 5 px at density 2.0 gives 2 dp.
 */
fun Int.pxToDp(context: Context) = (this / context.resources.displayMetrics.density).toInt()

fun Int.formatWithGrouping() = DecimalFormat("#,###").format(this)

fun Int.formatQuantity(): String = toString()
