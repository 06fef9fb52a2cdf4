/*
 * Matches card numbers to brands by their leading digits, requiring at least one digit after the
 * prefix.
 */
package app.payment.card

import java.util.regex.Pattern

enum class CardBrand(private val patternStr:String) {
    VISA("^4"), MASTER("^5"), JCB("^3"), UNION_PAY("^62");

    private val pattern = Pattern.compile("${patternStr}[0-9]+")

    fun matchesNumber(number: String) = pattern.matcher(number).matches()
}
