/*
 * Mutable holder of a flag, an amount and a label, each null until assigned.
 */
package model

class Draft {
    var flag: Boolean? = null
    var amount: Double? = null
    var label: String? = null
}
