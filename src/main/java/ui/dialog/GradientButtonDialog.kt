/*
 * Builds a dialog with no title that starts non-cancelable, from a GradientTextBinding layout,
 * filled by chained setters that return the dialog itself. Clicks on actionButton report
 * BUTTON_POSITIVE and clicks on gradientText report BUTTON_NEGATIVE to the caller's listener, and
 * either click then dismisses the dialog.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.annotation.StringRes
import app.binding.GradientTextBinding
import app.util3.setVisible

class GradientButtonDialog(
    context: Context,
    private val dialogContext: Context = context,
) : Dialog(context) {
    private val binding = GradientTextBinding.inflate(layoutInflater)

    /**
     * The title feature must be requested before setContentView; cancel starts off, and only
     * setCancelableFlag turns it on.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(binding.root)
    }

    fun setCancelableFlag(cancel: Boolean) = apply { setCancelable(cancel) }

    fun setButton(label: String, buttonAction: DialogInterface.OnClickListener) = apply {
        with(binding.actionButton) {
            setVisible()
            text = label
            setOnClickListener { onPositiveClick(buttonAction, this@GradientButtonDialog, it) }
        }
    }

    fun setGradientButton(label: String, buttonAction: DialogInterface.OnClickListener) = apply {
        with(binding.gradientText) {
            setVisible()
            text = label
            setOnClickListener { onNegativeClick(buttonAction, this@GradientButtonDialog, it) }
        }
    }

    fun setDescription(text: String) = apply { binding.primaryText.run { setVisible(); setText(text) } }

    /**
     * Resolves the resource through dialogContext, which defaults to the constructor context, then
     * shows it in primaryText as the String overload does.
     */
    fun setDescription(@StringRes textId: Int) =
        apply { binding.primaryText.run { setVisible(); setText(dialogContext.getString(textId)) } }

    /**
     * Fills secondaryText; a setter that is never called leaves its view in whatever state the
     * layout inflates.
     */
    fun setTitleText(text: String) = apply { binding.secondaryText.run { setVisible(); setText(text) } }

    /**
     * Creates a fresh dialog on dialogContext with a transparent window background; nothing set on
     * the receiver is copied to it.
     */
    fun newTransparentDialog() = GradientButtonDialog(dialogContext).apply {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        private fun onPositiveClick(buttonAction: DialogInterface.OnClickListener, dialog: GradientButtonDialog, view: View) {
            // The listener fires before dismiss, so it sees the dialog still showing.
            buttonAction.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            dialog.dismiss()
        }

        private fun onNegativeClick(buttonAction: DialogInterface.OnClickListener, dialog: GradientButtonDialog, view: View) {
            buttonAction.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            dialog.dismiss()
        }
    }
}
