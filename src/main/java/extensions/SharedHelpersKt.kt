/*
 * Receiver-style forwards to helpers in app.util3, app.util2 and ui, so that callers importing
 * this package find them under one set of names. Each function only forwards its call, and some
 * names here are pairs for one helper.
 */
package extensions

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import app.util2.invokeIf as invokeIfInUtil2
import app.util3.addBackCallback as addBackCallbackInUtil3
import app.util3.booleanOrFalse as booleanOrFalseInUtil3
import app.util3.formatTwoDecimals as formatTwoDecimalsInUtil3
import app.util3.isScrolledToBottom as isScrolledToBottomInUtil3
import app.util3.maskCharacters as maskCharactersInUtil3
import app.util3.navigateSafely as navigateSafelyInUtil3
import app.util3.orZero as orZeroInUtil3
import app.util3.orZeroLong as orZeroLongInUtil3
import app.util3.setGone as setGoneInUtil3
import app.util3.setOnClickDebounced as setOnClickDebouncedInUtil3
import app.util3.setVisible as setVisibleInUtil3
import ui.ViewUtils
import ui.applyClickableLinks as applyClickableLinksInUi

/**
 * app.util3's (and app.util2's invokeIf, ui's click and link) helpers, also reachable here. show/hide are
 * setVisible/setGone, onClick is ViewUtils.setOnClick, safeNavigate is navigateSafely, setOnSingleClickListener
 * is setOnClickDebounced.
 */
fun Double?.orZero(): Double = orZeroInUtil3()

/**
 * Int and Double both get orZero, and overload resolution picks one by the receiver's type.
 */
fun Int?.orZero(): Int = orZeroInUtil3()

fun Long?.orZeroLong(): Long = orZeroLongInUtil3()

fun Boolean?.booleanOrFalse(): Boolean = booleanOrFalseInUtil3()

/**
 * invokeIf takes the condition as its receiver, and conditional.invokeIf offers the
 * condition-first form.
 */
fun <T> Boolean.invokeIf(param: () -> T) = invokeIfInUtil2(param)

fun Double.formatTwoDecimals(): String = formatTwoDecimalsInUtil3()

fun String.maskCharacters(): String = maskCharactersInUtil3()

/**
 * isScrolledToBottom is read as a property in app.util3, so no parentheses follow it.
 */
fun RecyclerView.isScrolledToBottom(): Boolean = isScrolledToBottomInUtil3

fun View.setVisible() = setVisibleInUtil3()

fun View.setGone() = setGoneInUtil3()

fun View.show() = setVisibleInUtil3()

fun View.hide() = setGoneInUtil3()

fun View.onClick(action: () -> Unit) = ViewUtils.setOnClick(this, action)

fun View.setOnClickDebounced(onClick: () -> Unit) = setOnClickDebouncedInUtil3(onClick)

fun View.setOnSingleClickListener(onClick: () -> Unit) = setOnClickDebouncedInUtil3(onClick)

fun Fragment.addBackCallback(callback: () -> Unit) = addBackCallbackInUtil3(callback)

fun NavController.safeNavigate(direction: NavDirections) = navigateSafelyInUtil3(direction)

/**
 * JvmName gives this top-level form a JVM name of its own. The links vararg is passed on with the
 * spread operator, which keeps each text-to-listener pair in order.
 */
@JvmName("applyClickableLinksOf")
fun applyClickableLinks(textView: TextView, underline: Boolean?, vararg links: Pair<String, View.OnClickListener>) =
    textView.applyClickableLinksInUi(underline, *links)
