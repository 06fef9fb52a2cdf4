/*
 * Holds one optional string value, which defaults to null when omitted.
 */
package common

class Label (
    val value: String? = null
)
