/*
 * Shows a bottom sheet with a message and two required actions, cancel and confirm, passed as
 * lambdas to the constructor. The message comes from arguments in onCreate; onViewCreated fills
 * the texts first and then wires the buttons, each of which runs its lambda and then dismisses.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.GradientButtonSectionBinding
import app.errors.factories.DialogMessageDisplay
import res.ids.StringIds

class CallbackMessageSheet(
  private val cancelCallback: (() -> Unit),
  private val confirmCallback: (() -> Unit),
  private val cancelable: Boolean = false
) : BottomSheetDialogFragment() {

  companion object {
    private const val DIALOG_MESSAGE_EXTRA = "DIALOG_MESSAGE_EXTRA"
  }

  private var dialogMessage: DialogMessageDisplay? = null
  private lateinit var binding: GradientButtonSectionBinding

  override fun getTheme(): Int {
    return StringIds.STRING_LABEL_PRIMARY
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.getParcelable<DialogMessageDisplay>(DIALOG_MESSAGE_EXTRA)?.also {
      dialogMessage = it
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = GradientButtonSectionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindMessage()
    setupViews()
  }

  private fun bindMessage() {
    with(binding) {
      dialogMessage?.let {
        // title is shown in subtitleText and message in titleText; when no message was supplied,
        // no text is set.
        subtitleText.text = it.title
        titleText.text = it.message
        gradientText.text = it.cancelText
        actionButton.text = it.confirmText
      }
    }
  }

  private fun setupViews() {
    // Unlike ActionBottomSheet, the flag is applied both ways, so false actively turns
    // outside-touch cancel off.
    dialog?.setCanceledOnTouchOutside(cancelable)
    binding.apply {
      gradientText.setOnClickListener {
        cancelCallback.invoke()
        dialog?.dismiss()
      }
      actionButton.setOnClickListener {
        confirmCallback.invoke()
        dialog?.dismiss()
      }
    }
  }
}
