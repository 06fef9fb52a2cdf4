/*
 * Each function is a one-line extension. It passes its receiver and arguments unchanged to the
 * app.util3 function of the same name, imported under an InUtil3 alias. Nullable urls and resource
 * ids go through as given, and what happens on null is decided in app.util3.
 */
package util

import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import app.util3.loadUrl as loadUrlInUtil3
import app.util3.loadWithErrorOrCurrent as loadWithErrorOrCurrentInUtil3
import app.util3.loadWithPlaceholder as loadWithPlaceholderInUtil3
import app.util3.loadWithPlaceholderAndError as loadWithPlaceholderAndErrorInUtil3
import app.util3.prependFirstLabel as prependFirstLabelInUtil3
import app.util3.prependSecondLabel as prependSecondLabelInUtil3
import app.util3.scrollProgress as scrollProgressInUtil3

/**
 * app.util3's image, label and app-bar helpers, also reachable here.
 */
fun ImageView.loadUrl(url: String?) = loadUrlInUtil3(url)

fun ImageView.loadWithPlaceholder(url: String?, placeholderResId: Int?) = loadWithPlaceholderInUtil3(url, placeholderResId)

/**
 * Both resource ids may be null independently. They are forwarded in the same order: placeholder,
 * then error.
 */
fun ImageView.loadWithPlaceholderAndError(url: String?, placeholderResId: Int?, errorResId: Int?) =
    loadWithPlaceholderAndErrorInUtil3(url, placeholderResId, errorResId)

fun ImageView.loadWithErrorOrCurrent(url: String?, errorResId: Int?) = loadWithErrorOrCurrentInUtil3(url, errorResId)

fun TextView.prependFirstLabel(text: String) = prependFirstLabelInUtil3(text)

fun TextView.prependSecondLabel(text: String) = prependSecondLabelInUtil3(text)

/**
 * Returns app.util3's Float for the given app-bar offset.
 */
fun AppBarLayout.scrollProgress(verticalOffset: Int): Float = scrollProgressInUtil3(verticalOffset)
