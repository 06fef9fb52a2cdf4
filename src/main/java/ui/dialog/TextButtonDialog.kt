/*
 * Builds a dialog with no title that starts non-cancelable, from a TextButtonDialogBinding layout.
 * It has a title, subtitle, description and one action button, each set through a chained setter.
 * The button reports BUTTON_POSITIVE to the caller's listener and then dismisses the dialog.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import app.binding.TextButtonDialogBinding
import app.util3.setVisible

class TextButtonDialog(
    context: Context,
    private val dialogContext: Context = context,
) : Dialog(context) {

    private lateinit var binding: TextButtonDialogBinding

    private fun setUp() {
        // The title feature is requested before setContentView, since Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        binding = TextButtonDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    init {
        setUp()
    }

    fun setCancelableFlag(cancel: Boolean) = apply { setCancelable(cancel) }

    fun setButton(label: String, buttonAction: DialogInterface.OnClickListener) = apply {
        with(binding.actionButton) {
            setVisible()
            text = label
            setOnClickListener { onPositiveClick(buttonAction, this@TextButtonDialog, it) }
        }
    }

    fun setDescription(text: String) = apply { binding.descriptionText.run { setVisible(); setText(text) } }

    fun setSubtitle(text: String) = apply { binding.subtitleText.run { setVisible(); setText(text) } }

    /**
     * A view whose setter is never called keeps the visibility the layout gives it.
     */
    fun setTitleText(title: String) = apply { binding.titleText.run { setVisible(); setText(title) } }

    /**
     * Starts a fresh dialog on dialogContext with a transparent window; text and listeners on the
     * receiver are not copied.
     */
    fun newTransparentDialog() = TextButtonDialog(dialogContext).apply {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        private fun onPositiveClick(buttonAction: DialogInterface.OnClickListener, dialog: TextButtonDialog, view: View) {
            buttonAction.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            dialog.dismiss()
        }
    }
}
