/*
 * Callback contract that receives one selected value as a string.
 */
package app.rating.callback

interface RewardSelectionListener {
    fun onItemSelected(value: String)
}
