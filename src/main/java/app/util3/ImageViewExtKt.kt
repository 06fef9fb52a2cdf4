/*
 * Wraps Glide loading into an ImageView. The variants differ only in the RequestOptions they
 * apply: placeholders, error images, cache bypass or result notification. All but loadWithListener
 * turn a null URL into an empty string before loading. Null drawable resource ids become 0 through
 * orZero.
 */
package app.util3

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Glide .load() Extensions
 */
fun ImageView.loadUrl(url: String?) {
    Glide.with(context).load(url.orEmpty()).into(this)
}

fun ImageView.loadWithPlaceholders(url: String?, placeholderDrawable: Drawable?, errorDrawable: Drawable?) {
    Glide.with(context).load(url.orEmpty())
        .apply(RequestOptions().error(errorDrawable).placeholder(placeholderDrawable))
        .into(this)
}

fun ImageView.loadWithPlaceholder(url: String?, @DrawableRes placeholderResId: Int?) {
    Glide.with(context).load(url.orEmpty())
        .apply(RequestOptions().placeholder(placeholderResId.orZero()))
        .into(this)
}

fun ImageView.loadWithPlaceholderAndError(url: String?, @DrawableRes placeholderResId: Int?, @DrawableRes errorResId: Int?) {
    Glide.with(context).load(url.orEmpty()).apply(RequestOptions()
        .error(errorResId.orZero())
        .placeholder(placeholderResId.orZero()))
        .into(this)
}

/**
 * Skips memory and disk caches so the URL is fetched again each time. The image currently shown
 * serves as placeholder, so it stays until the load ends.
 */
fun ImageView.loadWithErrorOrCurrent(url: String?, @DrawableRes errorResId: Int?) {
    val requestOptions = RequestOptions()
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .error(errorResId.orZero())

    // drawable is read before the request starts; if the view is empty, the error resource doubles
    // as the placeholder.
    if (drawable == null) requestOptions.placeholder(errorResId.orZero())
    else requestOptions.placeholder(drawable)

    Glide.with(context).load(url.orEmpty()).apply(requestOptions).into(this)
}

/**
 * The default options bypass both caches; passing any requestOptions replaces that default
 * entirely.
 */
fun ImageView.loadWithListener(url: String?, listener: ImageLoadCallback?,
                               requestOptions: RequestOptions =
                                   RequestOptions()
                                       .diskCacheStrategy(DiskCacheStrategy.NONE)
                                       .skipMemoryCache(true)) {
    // url is passed as is, so a null URL is not replaced by an empty string here.
    Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            listener?.onFailure()
            // Returning false lets Glide carry on with its normal handling and set the error
            // drawable on the target.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>,
                                     dataSource: DataSource, isFirstResource: Boolean): Boolean {
            listener?.onSuccess()
            // Returning false lets Glide set the loaded image on the view after the callback runs.
            return false
        }
    }).apply(requestOptions).into(this)
}
