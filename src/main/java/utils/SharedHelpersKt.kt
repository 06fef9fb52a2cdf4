/*
 * Forwards to app.util3 under the same or alternative names. booleanOrFalse and isScrolledToBottom
 * are properties here, so callers read them without parentheses. The fragment helpers cover add,
 * hide, show, remove and replace, and each passes the fragment and frame id unchanged.
 * isNetworkConnected is the one helper that goes to ConnectivityChecker instead of app.util3.
 */
package utils

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.util3.addFragment as addFragmentInUtil3
import app.util3.booleanOrFalse as booleanOrFalseInUtil3
import app.util3.booleanOrTrue as booleanOrTrueInUtil3
import app.util3.formatHalfUpMinTwo as formatHalfUpMinTwoInUtil3
import app.util3.hideFragment as hideFragmentInUtil3
import app.util3.ifNullGet as ifNullGetInUtil3
import app.util3.ifTrueGet as ifTrueGetInUtil3
import app.util3.isScrolledToBottom as isScrolledToBottomInUtil3
import app.util3.isZeroInt as isZeroIntInUtil3
import app.util3.loadUrl as loadUrlInUtil3
import app.util3.removeFragment as removeFragmentInUtil3
import app.util3.replaceFragment as replaceFragmentInUtil3
import app.util3.setGone as setGoneInUtil3
import app.util3.setOnClickDebounced as setOnClickDebouncedInUtil3
import app.util3.setVisible as setVisibleInUtil3
import app.util3.showFragment as showFragmentInUtil3

/**
 * app.util3's helpers, also reachable here; ifTrue is ifTrueGet, onClickDebounce is setOnClickDebounced.
 */
val Boolean?.booleanOrFalse: Boolean get() = booleanOrFalseInUtil3()

/**
 * This is called as booleanOrTrue(value), not as an extension on the Boolean?.
 */
@JvmName("booleanOrTrueOf")
fun booleanOrTrue(value: Boolean?): Boolean = value.booleanOrTrueInUtil3()

fun <T> T?.ifNullGet(param: () -> T): T = ifNullGetInUtil3(param)

fun <T> Boolean.ifTrue(param: () -> T?) = ifTrueGetInUtil3(param)

fun Int?.isZeroInt(): Boolean = isZeroIntInUtil3()

fun Double.formatHalfUpMinTwo(): String = formatHalfUpMinTwoInUtil3()

/**
 * A property getter that reads app.util3's isScrolledToBottom each time it is accessed.
 */
val RecyclerView.isScrolledToBottom: Boolean get() = isScrolledToBottomInUtil3

fun View.setVisible() = setVisibleInUtil3()

fun View.setGone() = setGoneInUtil3()

fun View.setOnClickDebounced(onClick: () -> Unit) = setOnClickDebouncedInUtil3(onClick)

/**
 * It takes the same path as setOnClickDebounced above, under a second name.
 */
fun View.onClickDebounce(onClick: () -> Unit) = setOnClickDebouncedInUtil3(onClick)

fun ImageView.loadUrl(url: String?) = loadUrlInUtil3(url)

fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) = addFragmentInUtil3(fragment, frameId)

/**
 * hideFragment and showFragment pass the same fragment instance to app.util3.
 */
fun AppCompatActivity.hideFragment(fragment: Fragment) = hideFragmentInUtil3(fragment)

fun AppCompatActivity.showFragment(fragment: Fragment) = showFragmentInUtil3(fragment)

fun AppCompatActivity.removeFragment(fragment: Fragment) = removeFragmentInUtil3(fragment)

fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int) = replaceFragmentInUtil3(fragment, frameId)

/**
 * The receiver is never null here. So ConnectivityChecker answers false only when there is no
 * ConnectivityManager or the active network is missing or not connected.
 */
fun android.content.Context.isNetworkConnected(): Boolean = ui.ConnectivityChecker.isConnected(this)
