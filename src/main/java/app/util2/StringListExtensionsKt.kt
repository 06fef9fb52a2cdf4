/*
 * Joins a string list with a separator chosen by the caller.
 */
package app.util2

@JvmOverloads
fun List<String>.joinWithSeparator(separator: String) = this.joinToString(separator = separator)
