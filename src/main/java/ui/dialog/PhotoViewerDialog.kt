/*
 * Shows one image in a dialog with no title that starts non-cancelable, and switches its loading,
 * failure and image views by the load result. loadPhoto passes a callback to loadWithListener. Its
 * success and failure paths go through companion helpers into showImage or showLoadFailed, and
 * each of these first hides the loading layout. bindCloseButton makes a tap on the container
 * dismiss the dialog.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.binding.ItemPhotoBinding
import com.bumptech.glide.request.RequestOptions
import app.util3.ImageLoadCallback
import app.util3.loadWithListener
import app.util3.setGone
import app.util3.setInvisible
import app.util3.setVisible

class PhotoViewerDialog(
    context: Context,
    private val dialogContext: Context = context,
) : Dialog(context) {

    private lateinit var binding: ItemPhotoBinding

    private fun initBinding() {
        binding = ItemPhotoBinding.inflate(layoutInflater)
    }

    private fun hideLoading() {
        binding.csLayoutShowLoading.setGone()
    }

    private fun showImage() {
        hideLoading()
        binding.csLayoutLoadImageFailed.setGone()
        binding.ivMenu.setVisible()
    }

    private fun showLoadFailed() {
        hideLoading()
        binding.csLayoutLoadImageFailed.setVisible()
        // The view is made invisible rather than gone, so the image view keeps its layout space
        // while the failure layout shows.
        binding.ivMenu.setInvisible()
    }

    fun bindCloseButton() = apply {
        binding.container.setOnClickListener { onCloseClick(this, it) }
    }

    init {
        // binding is lateinit, so it must be inflated here before setContentView reads
        // binding.root.
        initBinding()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(binding.root)
    }

    /**
     * Returns a new dialog on dialogContext that fills the window and has a transparent
     * background; the receiver is not changed.
     */
    fun newFullscreenDialog() = PhotoViewerDialog(dialogContext).apply {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun loadPhoto(menuPhoto: String) = apply {
        binding.ivMenu.loadWithListener(
            menuPhoto,
            object : ImageLoadCallback {
                override fun onSuccess() = onImageLoaded(this@PhotoViewerDialog)
                override fun onFailure() = onImageLoadFailed(this@PhotoViewerDialog)
            },
            RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true),
        )
    }

    companion object {
        fun onImageLoaded(dialog: PhotoViewerDialog) {
            dialog.showImage()
        }

        fun onImageLoadFailed(dialog: PhotoViewerDialog) {
            dialog.showLoadFailed()
        }

        private fun onCloseClick(dialog: PhotoViewerDialog, view: View) {
            dialog.dismiss()
        }
    }
}
