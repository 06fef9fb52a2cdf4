package listener

/**
 * A list item listener: told which item was selected.
 */
interface BaseListener<T> {
    fun onItemSelected(item: T)
}
