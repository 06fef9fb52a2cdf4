package app.text

/**
 * Cleans a text value before it is sent as an analytics parameter: control characters (line
 * breaks, tabs) become spaces and the ends are trimmed.
 */
object StringSanitizer {
    fun sanitize(value: String): String = value.replace(Regex("\\p{Cntrl}"), " ").trim()
}
