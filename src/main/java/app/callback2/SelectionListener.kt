/*
 * Callback interface that delivers one selected string value through onSelected.
 */
package app.callback2

interface SelectionListener {
    fun onSelected(value: String)
}
