/*
 * Loads a possibly-null URL into an ImageView with Glide, sized to the view's current width and
 * height. Each load skips the memory cache and uses automatic disk caching. Each request is signed
 * with a key that changes weekly, so disk entries from earlier weeks are not reused. The variants
 * differ only in what they add: a placeholder, an error drawable, a center crop, or a result
 * callback.
 */
package ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import util.orZero

/**
 * A null url becomes an empty string before Glide loads it.
 */
fun ImageView.loadImage(url: String?) {
    Glide.with(context)
        .load(url.orEmpty())
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .override(width, height)
        .skipMemoryCache(true)
        .signature(ObjectKey(weeklyCacheKey()))
        .into(this)
}

fun ImageView.loadImageWithPlaceholder(url: String?, placeHolder: Int?) {
    Glide.with(context)
        .load(url.orEmpty())
        .apply(RequestOptions().placeholder(placeHolder.orZero()))
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .override(width, height)
        .skipMemoryCache(true)
        .signature(ObjectKey(weeklyCacheKey()))
        .into(this)
}

fun ImageView.loadImageWithPlaceholderAndError(
    url: String?,
    placeHolder: Int?,
    error: Int?,
) {
    Glide.with(context)
        .load(url.orEmpty())
        .apply(RequestOptions().error(error.orZero()).placeholder(placeHolder.orZero()))
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .override(width, height)
        .skipMemoryCache(true)
        .signature(ObjectKey(weeklyCacheKey()))
        .into(this)
}

/**
 * Crops to fill the view with centerCrop and shows the placeholder while loading.
 */
fun ImageView.loadCircleImage(url: String?, placeHolder: Int?) {
    Glide.with(context)
        .load(url.orEmpty())
        .apply(RequestOptions().centerCrop())
        .apply(RequestOptions.placeholderOf(placeHolder.orZero()))
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .override(width, height)
        .skipMemoryCache(true)
        .signature(ObjectKey(weeklyCacheKey()))
        .into(this)
}

/**
 * Here url goes to Glide unchanged, null included. Calls chained after apply take precedence, so
 * the disk-cache and memory-cache values in requestOptions are replaced; its other options still
 * apply.
 */
fun ImageView.loadImageWithCallback(
    url: String?,
    callback: ImageLoadCallback?,
    requestOptions: RequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true),
) {
    Glide.with(context)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean,
            ): Boolean {
                callback?.onLoadFailed()
                // Returning false lets Glide go on to show the error or placeholder itself; the
                // callback only observes.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                callback?.onResourceReady()
                // Returning false lets Glide still set the drawable on the view.
                return false
            }
        })
        .apply(requestOptions)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .override(width, height)
        .skipMemoryCache(true)
        .signature(ObjectKey(weeklyCacheKey()))
        .into(this)
}

/**
 * Нэг долоо хоногийн cache key
 */
private fun weeklyCacheKey(): Long {
    // 604800000 ms is 7 × 24 × 3600 × 1000, so the quotient rises by one every seven days. For
    // example, every time from 604800000 to 1209599999 ms gives 1, and all images switch keys at
    // the same instant.
    return System.currentTimeMillis() / 604800000
}
