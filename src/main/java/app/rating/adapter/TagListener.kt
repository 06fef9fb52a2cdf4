/*
 * Callback a tag list uses to report a value as picked or unpicked.
 */
package app.rating.adapter

interface TagListener {

    fun onTagToggled(pos: Int, selected: Boolean)
}
