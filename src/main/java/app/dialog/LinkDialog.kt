/*
 * Builds a title-less, non-cancelable dialog with a title, a description, a positive button, a
 * plain close button and an underlined link-style text at the bottom. Each setter reveals its
 * view, fills it and returns the same dialog for chaining. newTransparentDialog returns a fresh
 * instance on dialogContext with a transparent window. The action setters call the caller's
 * listener and then dismiss.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Window
import app.ui.binding.BeautyDialogBottomTextBinding
import res.ids.show

class LinkDialog(context: Context, private val dialogContext: Context = context) :
    Dialog(context) {
    private val binding: BeautyDialogBottomTextBinding =
        BeautyDialogBottomTextBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(binding.root)
    }

    fun newTransparentDialog(): LinkDialog {
        return LinkDialog(dialogContext).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun setLinkButton(
        Text: String,
        buttonAction: DialogInterface.OnClickListener,
    ): LinkDialog {
        binding.bottomText.apply {
            show()
            val content = SpannableString(Text)
            // Underlines every character from 0 to Text.length; an empty string gets a zero-length
            // span.
            content.setSpan(UnderlineSpan(), 0, Text.length, 0)
            text = content
            setOnClickListener {
                // Reports BUTTON_NEUTRAL, which tells this link apart from the positive button.
                buttonAction.onClick(this@LinkDialog, DialogInterface.BUTTON_NEUTRAL)
                dismiss()
            }
        }
        return this
    }

    /**
     * Unlike setButton, this setter takes no listener, so a tap only dismisses the dialog.
     */
    fun setTextButton(buttonText: String): LinkDialog {
        binding.negativeButton.apply {
            show()
            text = buttonText
            setOnClickListener {
                dismiss()
            }
        }
        return this
    }

    fun setButton(
        buttonText: String,
        buttonAction: DialogInterface.OnClickListener,
    ): LinkDialog {
        binding.positiveButton.apply {
            show()
            text = buttonText
            setOnClickListener {
                // Dismissal follows the callback, so the callback runs while the dialog is still
                // showing.
                buttonAction.onClick(this@LinkDialog, DialogInterface.BUTTON_POSITIVE)
                dismiss()
            }
        }
        return this
    }

    fun setDescription(desc: String): LinkDialog {
        binding.dialogText.apply {
            show()
            text = desc
        }
        return this
    }

    fun setTitleText(title: String): LinkDialog {
        binding.dialogTitle.apply {
            show()
            text = title
        }
        return this
    }
}
