/*
 * Shows one image, loaded from a string source, in a title-less, non-cancelable dialog with
 * loading and failure states. showPhoto starts the load with caching turned off. It passes a
 * callback that swaps the loading view for the image on success, or for the failure view on error.
 * newFullScreenDialog returns a fresh match-parent instance with a transparent window, and
 * setCloseButton wires the close view to dismiss.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import app.ui.binding.ImageDialogBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ui.ImageLoadCallback
import res.ids.hide
import res.ids.invisible
import res.ids.loadImageWithCallback
import res.ids.show

class ImageDialog(context: Context, private val dialogContext: Context = context) :
    Dialog(context) {
    /**
     * Declared lateinit because inflateBinding assigns it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ImageDialogBinding

    init {
        // Must run first, since setContentView below reads binding.root.
        inflateBinding()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(binding.root)
    }

    fun newFullScreenDialog(): ImageDialog {
        return ImageDialog(dialogContext).apply {
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun setCloseButton(): ImageDialog {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        return this
    }

    fun showPhoto(menuPhoto: String): ImageDialog {
        val callback = object : ImageLoadCallback {
            override fun onResourceReady() {
                showImage()
            }

            override fun onLoadFailed() {
                showLoadFailed()
            }
        }
        // Glide skips both the disk and the memory cache, so each showPhoto fetches the image
        // again instead of reusing an earlier copy.
        val requestBuilder = RequestOptions()
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        binding.ivMenu.loadImageWithCallback(menuPhoto, callback, requestBuilder)
        return this
    }

    private fun inflateBinding() {
        binding = ImageDialogBinding.inflate(layoutInflater)
    }

    private fun hideLoading() {
        binding.csLayoutShowLoading.hide()
    }

    private fun showLoadFailed() {
        hideLoading()
        binding.csLayoutLoadImageFailed.show()
        binding.ivMenu.invisible()
    }

    private fun showImage() {
        hideLoading()
        binding.csLayoutLoadImageFailed.hide()
        binding.ivMenu.show()
    }
}
