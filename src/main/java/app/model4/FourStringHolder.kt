/*
 * Holds four nullable strings that start as null and are set independently.
 */
package app.model4

class FourStringHolder {
    var first: String? = null

    var third: String? = null

    var second: String? = null

    var fourth: String? = null
}
