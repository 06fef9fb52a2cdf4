/*
 * Gives a MapValueReader subclass an injected DateFormatter, held privately.
 */
package app.dateext

import app.mapping.MapValueReader
import app.util3.DateFormatter
import javax.inject.Inject

class DateExtConsumer @Inject constructor(private val dateExt: DateFormatter) : MapValueReader()
