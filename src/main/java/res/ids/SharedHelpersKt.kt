/*
 * Offers one-line wrappers that forward to the view helpers in ui and app.util3, so callers in
 * this package get those helpers under several alternative names. Each target function is imported
 * under an alias ending in InUtil3 or InUi, so a wrapper's body names the imported function rather
 * than the wrapper of the same name. Most helpers come as a Kotlin extension plus a plain function
 * taking the view. Those plain forms carry a JvmName so they do not clash on the JVM with the
 * extension of the same name. A few local helpers, such as isOnline, clear and clearFormatting, do
 * their own small piece of work instead of forwarding.
 */
package res.ids

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import app.util3.setGone as setGoneInUtil3
import app.util3.setInvisible as setInvisibleInUtil3
import app.util3.setOnClickDebounced as setOnClickDebouncedInUtil3
import app.util3.setVisible as setVisibleInUtil3
import ui.ImageLoadCallback
import ui.ViewUtils
import ui.applyGradientColors as applyGradientColorsInUi
import ui.isContentOverflowing as isContentOverflowingInUi
import ui.loadCircleImage as loadCircleImageInUi
import ui.loadImage as loadImageInUi
import ui.loadImageWithCallback as loadImageWithCallbackInUi
import ui.loadImageWithPlaceholder as loadImageWithPlaceholderInUi
import ui.loadImageWithPlaceholderAndError as loadImageWithPlaceholderAndErrorInUi
import ui.removeChildFragment as removeChildFragmentInUi

/**
 * The view helpers of ui (image loading, clicks, gradient) and app.util3 (visibility, debounced clicks), also
 * reachable here. visible/gone/invisible are setVisible/setGone/setInvisible; onClick, setOnClick and
 * setOnClickAction are ViewUtils.setOnClick; setSafeClickListener, onDebounceClick and setOnSingleClickListener
 * are setOnClickDebounced.
 */
/** The app's drawables (R.drawable) under the name the views read them by. */
typealias DrawableRes = th.`in`.robinhood.R.drawable

fun View.visible() = setVisibleInUtil3()

fun View.gone() = setGoneInUtil3()

fun View.invisible() = setInvisibleInUtil3()

/**
 * Both this function and View.invisible() compile to a static invisible(View). Without the JvmName
 * the two would clash, so Java callers reach this one as invisibleOf.
 */
@JvmName("invisibleOf")
fun invisible(view: View) = view.setInvisibleInUtil3()

fun View.setVisible() = setVisibleInUtil3()

fun View.setGone() = setGoneInUtil3()

fun View.setInvisible() = setInvisibleInUtil3()

/**
 * These three names all end in ViewUtils.setOnClick. Whatever that does, such as replacing an
 * earlier listener, holds equally for each of them.
 */
fun View.onClick(action: () -> Unit) = ViewUtils.setOnClick(this, action)

fun View.setOnClick(action: () -> Unit) = ViewUtils.setOnClick(this, action)

fun View.setOnClickAction(action: () -> Unit) = ViewUtils.setOnClick(this, action)

/**
 * These four names all forward to app.util3's setOnClickDebounced, so they share one debounce
 * behaviour.
 */
fun View.setOnClickDebounced(onClick: () -> Unit) = setOnClickDebouncedInUtil3(onClick)

fun View.setSafeClickListener(onClick: () -> Unit) = setOnClickDebouncedInUtil3(onClick)

fun View.onDebounceClick(onClick: () -> Unit) = setOnClickDebouncedInUtil3(onClick)

fun View.setOnSingleClickListener(onClick: () -> Unit) = setOnClickDebouncedInUtil3(onClick)

fun ImageView.loadImage(url: String?) = loadImageInUi(url)

/**
 * The JvmName keeps this from clashing with the extension loadImage above, which also compiles to
 * loadImage(ImageView, String).
 */
@JvmName("loadImageOf")
fun loadImage(view: ImageView, url: String?) = view.loadImageInUi(url)

fun ImageView.loadImageWithPlaceholder(url: String?, placeHolder: Int?) = loadImageWithPlaceholderInUi(url, placeHolder)

/**
 * Renamed for the same reason as loadImageOf; the placeholder id may be null and is passed on
 * unchanged.
 */
@JvmName("loadImageWithPlaceholderOf")
fun loadImageWithPlaceholder(view: ImageView, url: String?, placeHolder: Int?) =
    view.loadImageWithPlaceholderInUi(url, placeHolder)

fun ImageView.loadImageWithPlaceholderAndError(url: String?, placeHolder: Int?, error: Int?) =
    loadImageWithPlaceholderAndErrorInUi(url, placeHolder, error)

/**
 * Same clash reason as above. Both the placeholder and the error drawable id are nullable and
 * forwarded as given.
 */
@JvmName("loadImageWithPlaceholderAndErrorOf")
fun loadImageWithPlaceholderAndError(view: ImageView, url: String?, placeHolder: Int?, error: Int?) =
    view.loadImageWithPlaceholderAndErrorInUi(url, placeHolder, error)

fun ImageView.loadCircleImage(url: String?, placeHolder: Int?) = loadCircleImageInUi(url, placeHolder)

/**
 * The JvmName stops this function from clashing with the extension loadCircleImage on the JVM.
 */
@JvmName("loadCircleImageOf")
fun loadCircleImage(view: ImageView, url: String?, placeHolder: Int?) = view.loadCircleImageInUi(url, placeHolder)

fun ImageView.loadImageWithCallback(url: String?, callback: ImageLoadCallback?) = loadImageWithCallbackInUi(url, callback)

/**
 * This overload also forwards caller-supplied Glide RequestOptions. The two-argument form leaves
 * the request options to the ui implementation.
 */
fun ImageView.loadImageWithCallback(url: String?, callback: ImageLoadCallback?, requestOptions: RequestOptions) =
    loadImageWithCallbackInUi(url, callback, requestOptions)

fun TextView.applyGradientColors() = applyGradientColorsInUi()

/**
 * Without this name, the function would share the JVM signature of TextView.applyGradientColors()
 * above.
 */
@JvmName("applyGradientColorsOfView")
fun applyGradientColors(textView: TextView) = textView.applyGradientColorsInUi()

/**
 * The start and end colours may be null; they go to the ui helper as given, and it decides what a
 * null means.
 */
@JvmName("applyGradientColorsOf")
fun applyGradientColors(textView: TextView, startColor: Int?, endColor: Int?) = textView.applyGradientColorsInUi(startColor, endColor)

/**
 * This plain function forwards to the ui extension and returns its result unchanged.
 */
fun isContentOverflowing(recyclerView: RecyclerView): Boolean = recyclerView.isContentOverflowingInUi()

fun Fragment.removeChildFragment(fragment: Fragment) = removeChildFragmentInUi(fragment)

/**
 * The result comes entirely from ui.ConnectivityChecker.isConnected for this context.
 */
fun android.content.Context.isOnline(): Boolean = ui.ConnectivityChecker.isConnected(this)

/** Empties a web view whose page failed to load, so the broken page no longer shows. */
fun android.webkit.WebView.clear() = loadUrl("about:blank")

/** Drops the underline/strike-through a reused text view may carry from an earlier bind. */
fun TextView.clearFormatting() {
    // Clears only the underline (8) and strike-through (16) bits and keeps every other paint flag.
    // For example, flags 25 (anti-alias 1 + 8 + 16) become 25 and ~24 = 1.
    paintFlags = paintFlags and (android.graphics.Paint.UNDERLINE_TEXT_FLAG or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG).inv()
}
