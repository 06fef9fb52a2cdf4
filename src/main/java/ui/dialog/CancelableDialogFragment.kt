/*
 * Shows a CardBinding layout in a dialog that back press, outside touch and cancel cannot close.
 * onCreateDialog supplies a NonBackDialog when an activity is attached, and applyDialogDefaults
 * turns off cancel and outside-touch once the view exists.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.CardBinding
import th.co.selrira.common.base.BaseFragment2

class CancelableDialogFragment : BaseFragment2() {
    private lateinit var binding: CardBinding

    private fun applyDialogDefaults() {
        // The safe calls make this do nothing when no dialog is present.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDialogDefaults()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's layoutInflater and ignores container, so the root is not
        // attached here.
        binding = CardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val theme = theme
        val context = activity
        if (context != null) {
            return NonBackDialog(context, theme)
        } else {
            // Without an activity the superclass dialog is used, so the back-press override does
            // not apply.
            return super.onCreateDialog(savedInstanceState)
        }
    }

    class NonBackDialog(
        context: FragmentActivity,
        theme: Int,
    ) : Dialog(context, theme) {
        // Back presses are ignored.
        override fun onBackPressed() {
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CancelableDialogFragment = CancelableDialogFragment()
    }
}
