/*
 * String helpers: a default for null, masking X as stars, and turning blank into null.
 */
package app.util2

fun String?.orDefault(default: String) = this ?: default

fun String.maskWithStars(): String {
    return this.replace("X", "*")
}

fun String?.nullIfBlank() = this?.run { (!isBlank()).invokeIf { this } }
