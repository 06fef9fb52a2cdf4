package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listener.VisibilityListener
import app.ui.binding.ShareWebLinkDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The web view's link options (absent from the tree; written from CustomWebViewActivity's call and its
 * sheet's binding): share the link (onShow), copy it (onHide), open it in the browser (onReset).
 */
class WebViewOptionsDialog : BottomSheetDialogFragment() {
  private var listener: VisibilityListener? = null

  companion object {
    @JvmStatic
    fun newInstance(listener: VisibilityListener) = WebViewOptionsDialog().apply { this.listener = listener }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = ShareWebLinkDialogBinding.inflate(inflater, container, false)
    binding.shareLinkLayout.setOnClickListener { listener?.onShow(); dismiss() }
    binding.copyLinkLayout.setOnClickListener { listener?.onHide(); dismiss() }
    binding.browserLayout.setOnClickListener { listener?.onReset(); dismiss() }
    binding.closeIcon.setOnClickListener { dismiss() }
    return binding.root
  }
}
