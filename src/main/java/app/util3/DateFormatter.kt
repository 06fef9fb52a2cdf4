/*
 * Parses date strings with SimpleDateFormat in Locale.US and rewrites them as ISO dates,
 * day-month-year text with localized month names, Buddhist Era years, epoch milliseconds or
 * shifted Date values. Most methods parse, load the Date into a default-zone Calendar, read year,
 * zero-based month and day, then format, taking the month name from monthNames. The default
 * pattern matches 'Z' as literal text, so the time is read in the device's zone and the Calendar
 * returns the fields as written.
 */
package app.util3

import android.content.res.Resources
import app.logging.Logger2
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import res.ids.StringResources

/**
 * Resources is used only for the month names, and each method builds its own SimpleDateFormat, so
 * calls share no formatter state.
 */
class DateFormatter @Inject constructor(private val resources: Resources) {

    companion object

    /**
     * Has no default pattern, so the caller must pass the one that matches dateTime, and the time
     * of day is dropped.
     */
    fun reformatToIso(dateTime: String, typeFormat: String): String {
        return try {
            val inFormat = SimpleDateFormat(typeFormat, Locale.US)
            val newDate = inFormat.parse(dateTime)
            val calendar = Calendar.getInstance()
            calendar.time = newDate
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            // Calendar.MONTH counts from 0, hence month + 1, so "05/03/2024" with "dd/MM/yyyy"
            // gives "2024-03-05".
            String.format("%04d-%02d-%02d", year, month + 1, day)
        } catch (e: IllegalArgumentException) {
            // A malformed pattern ends up here and yields an empty string, but a ParseException
            // from a non-matching string is not caught and reaches the caller; the same holds for
            // the sibling formatters.
            Logger2.error(e)
            ""
        }
    }

    fun formatDayMonthYear(
        dateTime: String,
        typeFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    ): String {
        return try {
            val inFormat = SimpleDateFormat(typeFormat, Locale.US)
            val newDate = inFormat.parse(dateTime)
            val calendar = Calendar.getInstance()
            calendar.time = newDate
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            // The zero-based month indexes monthNames directly, so "2024-03-05T09:07:00.000Z"
            // gives "05", the March name, then "2024".
            String.format("%02d %s %04d", day, monthNames[month], year)
        } catch (e: IllegalArgumentException) {
            Logger2.error(e)
            ""
        }
    }

    fun formatBuddhistDate(
        dateTime: String,
        typeFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    ): String {
        return try {
            val inFormat = SimpleDateFormat(typeFormat, Locale.US)
            val newDate = inFormat.parse(dateTime)
            val calendar = Calendar.getInstance()
            calendar.time = newDate
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            // Adds 543 to turn the Gregorian year into the Buddhist Era year, so 2024 becomes
            // 2567.
            String.format("%02d %s %04d", day, monthNames[month], year + 543)
        } catch (e: IllegalArgumentException) {
            Logger2.error(e)
            ""
        }
    }

    /**
     * Always parses with the fixed ISO pattern, and typeFormat only picks the separator before the
     * time.
     */
    fun formatBuddhistDateTime(dateTime: String, typeFormat: String? = null): String {
        return try {
            val inFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            val newDate = inFormat.parse(dateTime)
            val calendar = Calendar.getInstance()
            calendar.time = newDate
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            // "VA" and "COIN" put ", " before the 24-hour time, and any other value, null
            // included, puts " - ", so 2024-03-05T09:07 with "VA" gives "05 March 2567, 09:07"
            // when the English names are used.
            when (typeFormat) {
                "VA" -> String.format(
                    "%02d %s %04d, %02d:%02d",
                    day,
                    monthNames[month],
                    year + 543,
                    hour,
                    minute
                )
                "COIN" -> String.format(
                    "%02d %s %04d, %02d:%02d",
                    day,
                    monthNames[month],
                    year + 543,
                    hour,
                    minute
                )
                else -> String.format(
                    "%02d %s %04d - %02d:%02d",
                    day,
                    monthNames[month],
                    year + 543,
                    hour,
                    minute
                )
            }
        } catch (e: IllegalArgumentException) {
            Logger2.error(e)
            ""
        }
    }

    /**
     * Uses the same branching as formatBuddhistDateTime but keeps the Gregorian year.
     */
    fun formatDateTimeByType(dateTime: String, typeFormat: String? = null): String {
        return try {
            val inFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            val newDate = inFormat.parse(dateTime)
            val calendar = Calendar.getInstance()
            calendar.time = newDate
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            when (typeFormat) {
                "VA" -> String.format(
                    "%02d %s %04d, %02d:%02d",
                    day,
                    monthNames[month],
                    year,
                    hour,
                    minute
                )
                "COIN" -> String.format(
                    "%02d %s %04d, %02d:%02d",
                    day,
                    monthNames[month],
                    year,
                    hour,
                    minute
                )
                else -> String.format(
                    "%02d %s %04d - %02d:%02d",
                    day,
                    monthNames[month],
                    year,
                    hour,
                    minute
                )
            }
        } catch (e: IllegalArgumentException) {
            Logger2.error(e)
            ""
        }
    }

    fun parseToMillis(
        dateTime: String,
        format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    ): Long = try {
        // Both the elvis branch and the catch yield 0L, while a string that doesn't match still
        // throws ParseException.
        SimpleDateFormat(format, Locale.US).parse(dateTime)?.time ?: 0L
    } catch (e: IllegalArgumentException) {
        0L
    }

    @Throws(ParseException::class)
    fun formatMonthDayYear(
        dateTime: String,
        typeFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    ): String {
        return try {
            val inFormat = SimpleDateFormat(typeFormat, Locale.US)
            val newDate = inFormat.parse(dateTime)
            val calendar = Calendar.getInstance()
            calendar.time = newDate
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            String.format("%s %02d %04d", monthNames[month], day, year)
        } catch (e: IllegalArgumentException) {
            Logger2.error(e)
            ""
        }
    }

    /**
     * Unlike the other methods, this one sets the formatter's zone, so by default the text is read
     * as UTC and the Date is that instant.
     */
    fun parseWithTimeZone(
        dateOrder: String,
        format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        timeZone: String = "UTC"
    ): Date {
        val dateFormat: DateFormat = SimpleDateFormat(format)
        return try {
            // An unrecognized zone ID resolves to GMT rather than raising an error.
            dateFormat.timeZone = TimeZone.getTimeZone(timeZone)
            dateFormat.parse(dateOrder)!!
        } catch (e: Exception) {
            // Catches every Exception, including ParseException and a failed !!, and returns the
            // current time instead.
            Logger2.error(e)
            Date()
        }
    }

    fun addHours(dateOrder: String, hour: Int): Date {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        return try {
            // A non-matching string throws ParseException, which this method lets through.
            val date: Date = dateFormat.parse(dateOrder)
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Calendar.add carries into day, month and year, so "2024-03-05T23:00:00.000Z" plus 2
            // gives 01:00 on March 6, and a negative hour moves back.
            calendar.add(Calendar.HOUR_OF_DAY, hour)
            calendar.time
        } catch (e: IllegalArgumentException) {
            Logger2.error(e)
            Date()
        }
    }

    /**
     * This is a getter, so each read fetches all twelve strings again and follows the current
     * locale configuration; index 0 is January, matching Calendar.MONTH.
     */
    private val monthNames: List<String>
        get() = Array(12) { "" }.apply {
            this[0] = resources.getString(StringResources.january)
            this[1] = resources.getString(StringResources.february)
            this[2] = resources.getString(StringResources.march)
            this[3] = resources.getString(StringResources.april)
            this[4] = resources.getString(StringResources.may)
            this[5] = resources.getString(StringResources.june)
            this[6] = resources.getString(StringResources.july)
            this[7] = resources.getString(StringResources.august)
            this[8] = resources.getString(StringResources.september)
            this[9] = resources.getString(StringResources.october)
            this[10] = resources.getString(StringResources.november)
            this[11] = resources.getString(StringResources.december)
        }.asList()
}
