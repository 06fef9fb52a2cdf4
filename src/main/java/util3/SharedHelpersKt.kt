/*
 * Three extensions in package util3 that forward unchanged to the app.util3 functions of the same
 * names, imported under aliases.
 */
package util3

import android.view.View
import app.util3.ifTrueGet as ifTrueGetInUtil3
import app.util3.setGone as setGoneInUtil3
import app.util3.setVisible as setVisibleInUtil3

/**
 * app.util3's helpers, also reachable here.
 */
fun <T> Boolean.ifTrueGet(param: () -> T?) = ifTrueGetInUtil3(param)

fun View.setVisible() = setVisibleInUtil3()

fun View.setGone() = setGoneInUtil3()
