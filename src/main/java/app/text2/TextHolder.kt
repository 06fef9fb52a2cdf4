/*
 * Holds one optional, read-only string that defaults to null.
 */
package app.text2

class TextHolder(val text: String? = null)
