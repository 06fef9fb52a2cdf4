/*
 * Base class for bottom sheet dialogs that share one theme and, once setupShowListener has been
 * called, set the sheet's behavior state each time the dialog is shown.
 */
package app.fragments

import android.content.DialogInterface
import android.widget.FrameLayout
import com.appsflyer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.mvp.BaseView

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(), BaseView {

    /**
     * Has effect only once the dialog exists, because a null dialog skips the call. A later call
     * replaces any earlier show listener.
     */
    protected fun setupShowListener() {
        dialog?.setOnShowListener { di -> expandBottomSheet(di) }
    }

    override fun getTheme(): Int {
        return th.`in`.robinhood.R.style.BottomSheetAddToCartTheme
    }

    private fun expandBottomSheet(di: DialogInterface) {
        if (di is BottomSheetDialog) {
            val bottomSheetId = R.id.design_bottom_sheet
            val bottomSheet = di.findViewById<FrameLayout?>(bottomSheetId)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.setState(3)
            }
        }
    }

}
