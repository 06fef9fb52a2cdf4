package app.view

import android.view.View
import app.util3.setGone as setGoneInUtil3
import app.util3.setOnClickDebounced as setOnClickDebouncedInUtil3

/**
 * app.util3's view helpers, also reachable here; remove is setGone.
 */
fun View.setOnClickDebounced(onClick: () -> Unit) = setOnClickDebouncedInUtil3(onClick)

fun View.remove() = setGoneInUtil3()
