/*
 * Interface exposing three text strings: primary, secondary and tertiary.
 */
package app.model

interface LabelProvider {
    fun getPrimaryText(): String
    fun getSecondaryText(): String
    fun getTertiaryText(): String
}
