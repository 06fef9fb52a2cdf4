/*
 * Builds a title-less, non-cancelable dialog whose title and description are string resource ids
 * resolved through dialogContext. Each setter reveals one view, fills it and returns the dialog
 * for chaining. Both button setters run the caller's listener and then dismiss.
 * newTransparentDialog returns a fresh instance with a transparent window.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import app.ui.binding.CustomBeautyDialogVerticalButtonBinding
import res.ids.show

/**
 * dialogContext defaults to context; newTransparentDialog and the getString calls both use it.
 */
class StringResDialog(context: Context, private val dialogContext: Context = context) :
    Dialog(context) {
    private val binding: CustomBeautyDialogVerticalButtonBinding =
        CustomBeautyDialogVerticalButtonBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(binding.root)
    }

    fun newTransparentDialog(): StringResDialog {
        return StringResDialog(dialogContext).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun setGradientButton(
        buttonText: String,
        buttonAction: DialogInterface.OnClickListener,
    ): StringResDialog {
        binding.negativeButton.apply {
            show()
            text = buttonText
            setOnClickListener {
                // Reports BUTTON_NEGATIVE because this setter fills negativeButton, while
                // setButton reports BUTTON_POSITIVE.
                buttonAction.onClick(this@StringResDialog, DialogInterface.BUTTON_NEGATIVE)
                dismiss()
            }
        }
        return this
    }

    fun setButton(
        buttonText: String,
        buttonAction: DialogInterface.OnClickListener,
    ): StringResDialog {
        binding.positiveButton.apply {
            show()
            text = buttonText
            setOnClickListener {
                buttonAction.onClick(this@StringResDialog, DialogInterface.BUTTON_POSITIVE)
                dismiss()
            }
        }
        return this
    }

    fun setDescriptionRes(desc: Int): StringResDialog {
        binding.dialogText.apply {
            show()
            // getString throws Resources.NotFoundException when the id names no string resource,
            // so desc must be a valid string id.
            text = dialogContext.getString(desc)
        }
        return this
    }

    fun setTitleRes(title: Int): StringResDialog {
        binding.dialogTitle.apply {
            show()
            text = dialogContext.getString(title)
        }
        return this
    }
}
