/*
 * Shows the platform spinner date picker with a range from 100 years before the current year up to
 * December 31 of the year 11 years before it. For Thai it shifts every year by 543, so the picker
 * shows Buddhist-era numbers. Callers set a DateSetListener first and then call showDate. Picked
 * years are shifted back before they reach onDateSet, and cancelling calls onCancel.
 */
package app.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.common.enums.Language
import th.`in`.robinhood.R
import java.util.Calendar

class DatePickerDialog2(context: Context) : Dialog(context) {
    private var listener: DateSetListener? = null

    fun newDialog(): DatePickerDialog2 {
        return DatePickerDialog2(context)
    }

    fun setListener(listener: DateSetListener) {
        this.listener = listener
    }

    /**
     * Only the TH language name adds 543; any other string, including an unknown one, gets no
     * shift.
     */
    private fun getYearOffset(language: String): Int {
        return if (language == Language.TH.name) {
            543
        } else {
            0
        }
    }

    fun showDate(year: Int, month: Int, day: Int, language: String) {
        val yearOffset = getYearOffset(language)

        val maxCalendar = Calendar.getInstance()
        // For example, with offset 0 in year Y the maximum becomes December 31 of Y-11, and with
        // the Thai offset that year grows by 543.
        maxCalendar.add(Calendar.YEAR, yearOffset - 11)
        maxCalendar[Calendar.MONTH] = Calendar.DECEMBER
        maxCalendar[Calendar.DAY_OF_MONTH] = 31

        val minCalendar = Calendar.getInstance()
        minCalendar.add(Calendar.YEAR, yearOffset - 100)
        minCalendar[Calendar.MONTH] = Calendar.JANUARY
        minCalendar[Calendar.DAY_OF_MONTH] = 1

        val dialogBuilder = DatePickerDialog(
            context,
            R.style.MySpinnerDatePickerStyle,
            { datePicker, year1, month1, day1 ->
                listener?.onDateSet(
                    year1 - yearOffset,
                    month1,
                    day1
                )
            },
            yearOffset - 100,
            0,
            1
        )

        dialogBuilder.datePicker.maxDate = maxCalendar.timeInMillis
        // The caller's date is shifted into the picker's year numbering before it is shown.
        dialogBuilder.datePicker.updateDate(year + yearOffset, month, day)
        dialogBuilder.datePicker.minDate = minCalendar.timeInMillis
        dialogBuilder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A cancel reports only onCancel, and a confirmed date reports only onDateSet.
        dialogBuilder.setOnCancelListener {
            listener?.onCancel()
        }
        dialogBuilder.show()
    }

    interface DateSetListener {
        fun onDateSet(year: Int, month: Int, day: Int)
        fun onCancel()
    }

    companion object
}
