/*
 * Formats a birth date string through the injected DateFormatter, always passing the pattern
 * "yyyy-MM-dd", either to an ISO form or, chosen by language, to a Buddhist-calendar or
 * day-month-year form.
 */
package app.birthdate

import app.common.enums.Language
import app.mapping.MapValueReader
import app.util3.DateFormatter
import javax.inject.Inject

class BirthDateFormatter @Inject constructor(
  private val dateExt: DateFormatter
) : MapValueReader() {

  fun formatBirthDate(birthDate: String): String {
    return dateExt.reformatToIso(birthDate, "yyyy-MM-dd")
  }

  fun formatBirthDateByLanguage(birthDate: String, language: String): String {
    // Only an exact match with "TH" picks the Buddhist formatter; any other string, including
    // lowercase "th", gets the day-month-year form.
    return if (language == Language.TH.name) {
      dateExt.formatBuddhistDate(dateTime = birthDate, typeFormat = "yyyy-MM-dd")
    } else {
      dateExt.formatDayMonthYear(dateTime = birthDate, typeFormat = "yyyy-MM-dd")
    }
  }
}
