/*
 * Makes app.text's StringSanitizer available in the text package, under the same name.
 */
package text

typealias StringSanitizer = app.text.StringSanitizer
