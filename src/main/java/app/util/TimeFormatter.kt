/*
 * Turns a millisecond count into a clock-style duration string, dropping any fractional second.
 */
package app.util

import java.util.Locale

class TimeFormatter {

    companion object {

        /**
         * Formats milliseconds as h:mm:ss, m:ss or 0:ss
         */
        fun formatDuration(milliseconds: Long): String {

            var secs: Int = (milliseconds / 1000).toInt()
            var mins: Int = 0
            var hours: Int = 0

            if (secs >= 3600) {
                hours = secs / 3600
                secs = secs % 3600
            }

            mins = secs / 60
            secs = secs % 60


            // For example, 3,725,000 ms is 3725 s, which splits into 1 hour, 2 minutes and 5
            // seconds and prints as 1:02:05. 65,000 ms gives 1:05, and 5,000 ms gives 0:05.
            return when {
                hours > 0 -> String.format(Locale.getDefault(), "%d:%02d:%02d", hours, mins, secs)
                mins > 0 -> String.format(Locale.getDefault(), "%d:%02d", mins, secs)
                else -> String.format(Locale.getDefault(), "0:%02d", secs)
            }
        }

    }

}
