/*
 * Provides plain-function forms of app.util3's extension helpers, each taking the receiver as its
 * first argument, and passes every call straight through. Each body calls with receiver syntax,
 * such as view.setVisible(), so the call resolves to the extension and not back to the same-named
 * plain function.
 */
package app.util3

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The plain-function forms of these helpers, taking the receiver first.
 */
fun setVisible(view: View) = view.setVisible()

fun setGone(view: View) = view.setGone()

fun setInvisible(view: View) = view.setInvisible()

/**
 * A null url is passed on unchanged; the extension decides what to show.
 */
fun loadUrl(view: ImageView, url: String?) = view.loadUrl(url)

fun orZeroLong(value: Long?): Long = value.orZeroLong()

fun dpToPx(value: Int, context: Context): Int = value.dpToPx(context)

fun pxToDp(value: Int, context: Context): Int = value.pxToDp(context)

fun formatTwoDecimals(value: Double): String = value.formatTwoDecimals()

/**
 * The arguments keep the extension's order after the value.
 */
fun formatDecimal(value: Double, minimumFractionDigits: Int, isDecimalSeparatorAlwaysShown: Boolean): String =
    value.formatDecimal(minimumFractionDigits, isDecimalSeparatorAlwaysShown)

/**
 * frameId is the container view id that the fragment goes into.
 */
fun addFragment(activity: AppCompatActivity, fragment: Fragment, frameId: Int) = activity.addFragment(fragment, frameId)

fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, frameId: Int) =
    activity.replaceFragment(fragment, frameId)

fun replaceFragmentNow(activity: AppCompatActivity, fragment: Fragment, frameId: Int) =
    activity.replaceFragmentNow(fragment, frameId)
