/*
 * View and list helpers forwarding to app.util3. isVisible and isScrolledToBottom read util3
 * properties, without parentheses, and expose them here as functions.
 */
package util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util3.isScrolledToBottom as isScrolledToBottomInUtil3
import app.util3.isVisible as isVisibleInUtil3
import app.util3.setGone as setGoneInUtil3
import app.util3.setOnClickDebounced as setOnClickDebouncedInUtil3
import app.util3.setVisible as setVisibleInUtil3
import app.util3.setVisibleIf as setVisibleIfInUtil3

/**
 * app.util3's view helpers, also reachable here; visible() and gone() are setVisible() and setGone().
 */
fun View.setVisible() = setVisibleInUtil3()

/**
 * This JvmName keeps the form apart from View.setVisible(), which compiles to the same static
 * setVisible(View).
 */
@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisibleInUtil3()

fun View.setGone() = setGoneInUtil3()

/**
 * This JvmName avoids the same clash, with View.setGone().
 */
@JvmName("setGoneOf")
fun setGone(view: View) = view.setGoneInUtil3()

fun View.visible() = setVisibleInUtil3()

fun View.gone() = setGoneInUtil3()

/**
 * A null isVisible is passed through for app.util3 to decide on.
 */
fun View.setVisibleIf(isVisible: Boolean?) = setVisibleIfInUtil3(isVisible)

fun View.isVisible(): Boolean = isVisibleInUtil3

fun View.setOnClickDebounced(onClick: () -> Unit) = setOnClickDebouncedInUtil3(onClick)

fun RecyclerView.isScrolledToBottom(): Boolean = isScrolledToBottomInUtil3
