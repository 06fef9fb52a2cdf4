/*
 * Builds a title-less, non-cancelable dialog from an inflated view binding and lets callers fill
 * it through chained setters. Each setter reveals one view, sets its text and returns the same
 * dialog. A typical chain starts from newTransparentDialog, which hands back a fresh instance,
 * then sets the title, description and buttons before show. Both button setters wrap the caller's
 * listener so the dialog dismisses itself right after the callback runs.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import app.ui.binding.BeautyDialogBinding
import res.ids.show

class ConfirmDialog(context: Context, private val dialogContext: Context = context) :
    Dialog(context) {
    private val binding: BeautyDialogBinding = BeautyDialogBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps are ignored until setDismissable(true) is called.
        setCancelable(false)
        setContentView(binding.root)
    }

    /**
     * Creates a new dialog on dialogContext instead of changing this one, so only the returned
     * instance gets the transparent window background.
     */
    fun newTransparentDialog(): ConfirmDialog {
        return ConfirmDialog(dialogContext).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun setDismissable(dismissable: Boolean): ConfirmDialog {
        setCancelable(dismissable)
        return this
    }

    fun setPrimaryButton(
        buttonText: String,
        buttonAction: DialogInterface.OnClickListener,
    ): ConfirmDialog {
        binding.negativeButton.apply {
            show()
            text = buttonText
            setOnClickListener {
                buttonAction.onClick(this@ConfirmDialog, DialogInterface.BUTTON_NEGATIVE)
                dismiss()
            }
        }
        return this
    }

    fun setSecondaryButton(
        buttonText: String,
        buttonAction: DialogInterface.OnClickListener,
    ): ConfirmDialog {
        binding.positiveButton.apply {
            show()
            text = buttonText
            setOnClickListener {
                buttonAction.onClick(this@ConfirmDialog, DialogInterface.BUTTON_POSITIVE)
                dismiss()
            }
        }
        return this
    }

    fun setDescription(desc: String): ConfirmDialog {
        binding.dialogText.apply {
            show()
            text = desc
        }
        return this
    }

    fun setTitleText(title: String): ConfirmDialog {
        binding.dialogTitle.apply {
            show()
            text = title
        }
        return this
    }
}
