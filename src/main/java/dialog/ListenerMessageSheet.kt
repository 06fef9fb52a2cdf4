/*
 * Shows a bottom sheet with a message and two buttons whose clicks go to a NavigationListener.
 * newInstance stores the DialogMessageDisplay in arguments and sets the listener directly.
 * onViewCreated reads the message, fills the texts and wires the buttons, and onDestroy drops the
 * listener reference.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.GradientButtonSectionBinding
import app.listeners.NavigationListener
import app.errors.factories.DialogMessageDisplay
import res.ids.StringIds

class ListenerMessageSheet : BottomSheetDialogFragment() {
  private lateinit var binding: GradientButtonSectionBinding
  private var listener: NavigationListener? = null

  companion object {
    private const val DIALOG_MESSAGE_EXTRA = "DIALOG_MESSAGE_EXTRA"

    @JvmStatic
    fun newInstance(listener: NavigationListener, dialogMessage: DialogMessageDisplay): ListenerMessageSheet {
      val sheet = ListenerMessageSheet()
      sheet.arguments = Bundle().apply {
        putParcelable(DIALOG_MESSAGE_EXTRA, dialogMessage)
      }
      sheet.setListener(listener)
      return sheet
    }
  }

  fun setListener(listener: NavigationListener) {
    this.listener = listener
  }

  override fun getTheme(): Int {
    return StringIds.STRING_LABEL_PRIMARY
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = GradientButtonSectionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroy() {
    // Clearing before super.onDestroy leaves the sheet holding no reference to the listener once
    // destroyed.
    listener = null
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The message is read from arguments on each view creation; a missing extra gives null, and
    // bindMessage then leaves the texts as inflated.
    bindMessage(arguments?.getParcelable(DIALOG_MESSAGE_EXTRA))
    setupClickListeners()
  }

  private fun bindMessage(dialogMessage: DialogMessageDisplay?) {
    binding.apply {
      dialogMessage?.let {
        // title is shown in subtitleText and message in titleText, matching CallbackMessageSheet.
        subtitleText.text = it.title
        titleText.text = it.message
        gradientText.text = it.cancelText
        actionButton.text = it.confirmText
      }
    }
  }

  private fun setupClickListeners() {
    with(binding) {
      // The cancel text maps to onClosed and the action button to onShown, each notified before
      // the dialog is dismissed.
      gradientText.setOnClickListener {
        listener?.onClosed()
        dialog?.dismiss()
      }
      actionButton.setOnClickListener {
        listener?.onShown()
        dialog?.dismiss()
      }
    }
  }
}
