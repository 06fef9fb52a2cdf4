/*
 * Shows a bottom sheet with a message and up to two actions, cancel and confirm, each given as an
 * optional lambda to the constructor. onCreate reads the DialogMessageDisplay from arguments,
 * onCreateView inflates ScreenBinding, and onViewCreated binds that message and wires the buttons,
 * so the message is in place before the view is set up.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.ScreenBinding
import app.errors.factories.DialogMessageDisplay
import res.ids.StringIds

class ActionBottomSheet(
  private val cancelCallback: (() -> Unit)? = null,
  private val confirmCallback: (() -> Unit)? = null,
  private val cancelable: Boolean = false
) : BottomSheetDialogFragment() {

  companion object {
    private const val DIALOG_MESSAGE_EXTRA = "DIALOG_MESSAGE_EXTRA"
  }

  private var dialogMessage: DialogMessageDisplay? = null
  private lateinit var binding: ScreenBinding

  override fun getTheme(): Int {
    return StringIds.STRING_LABEL_PRIMARY
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Reading here, before onCreateView, makes dialogMessage ready for setupViews; with no
    // argument it stays null and setViewModel receives null.
    arguments?.getParcelable<DialogMessageDisplay>(DIALOG_MESSAGE_EXTRA)?.also {
      dialogMessage = it
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ScreenBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  private fun setupViews() {
    // Only true changes the dialog; false leaves whatever outside-touch behaviour the dialog
    // already has.
    if (cancelable) dialog?.setCanceledOnTouchOutside(true)
    binding.apply {
      setViewModel(dialogMessage)
      // Each click handler is attached only when its lambda is non-null, and it runs the lambda
      // before dismissing the dialog.
      cancelCallback?.let {
        gradientText.setOnClickListener {
          cancelCallback.invoke()
          dialog?.dismiss()
        }
      }
      confirmCallback?.let {
        button.setOnClickListener {
          confirmCallback.invoke()
          dialog?.dismiss()
        }
      }
      // Constrain the confirm button to the parent when it is the only button.
      if (cancelCallback == null && confirmCallback != null) {
        button.layoutParams = (button.layoutParams as ConstraintLayout.LayoutParams).apply {
          startToStart = ConstraintSet.PARENT_ID
        }
      }
      // Mirror case: with only the cancel lambda, the button's end is pinned to the parent edge
      // instead.
      if (cancelCallback != null && confirmCallback == null) {
        button.layoutParams = (button.layoutParams as ConstraintLayout.LayoutParams).apply {
          endToEnd = ConstraintSet.PARENT_ID
        }
      }
    }
  }
}
