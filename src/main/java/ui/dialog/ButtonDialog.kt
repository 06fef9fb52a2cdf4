/*
 * Builds a dialog with no title that starts non-cancelable, from a GradientButtonBinding layout,
 * and fills it through chained setters that each return the dialog. The two button setters route
 * clicks through companion helpers, which report BUTTON_POSITIVE or BUTTON_NEGATIVE to the
 * caller's listener and then dismiss.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import app.binding.GradientButtonBinding
import app.util3.setVisible

class ButtonDialog(
    context: Context,
    private val dialogContext: Context = context,
) : Dialog(context) {
    private val binding = GradientButtonBinding.inflate(layoutInflater)

    /**
     * requestWindowFeature runs before setContentView, as Android requires; cancel stays off
     * unless setCancelableFlag turns it on.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(binding.root)
    }

    fun setCancelableFlag(cancel: Boolean) = apply { setCancelable(cancel) }

    fun setButton(label: String, buttonAction: DialogInterface.OnClickListener) = apply {
        with(binding.button) {
            setVisible()
            text = label
            setOnClickListener { onPositiveClick(buttonAction, this@ButtonDialog, it) }
        }
    }

    fun setGradientButton(label: String, buttonAction: DialogInterface.OnClickListener) = apply {
        with(binding.gradientText) {
            setVisible()
            text = label
            setOnClickListener { onNegativeClick(buttonAction, this@ButtonDialog, it) }
        }
    }

    /**
     * setDescription fills titleText and setTitleText fills subtitleText; a view whose setter is
     * never called keeps the visibility the layout gives it.
     */
    fun setDescription(text: String) = apply { binding.titleText.run { setVisible(); setText(text) } }

    fun setTitleText(text: String) = apply { binding.subtitleText.run { setVisible(); setText(text) } }

    /**
     * Returns a separate dialog built on dialogContext with a transparent window background;
     * labels and listeners set on the receiver are not carried over.
     */
    fun newTransparentDialog() = ButtonDialog(dialogContext).apply {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        private fun onPositiveClick(buttonAction: DialogInterface.OnClickListener, dialog: ButtonDialog, view: View) {
            // The listener runs while the dialog is still showing; dismiss comes after, so it is
            // skipped if the listener throws.
            buttonAction.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            dialog.dismiss()
        }

        private fun onNegativeClick(buttonAction: DialogInterface.OnClickListener, dialog: ButtonDialog, view: View) {
            buttonAction.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            dialog.dismiss()
        }
    }
}
