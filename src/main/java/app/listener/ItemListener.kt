/*
 * Generic item callback in which only onCallbackItemData is abstract; both scroll hooks default to
 * doing nothing.
 */
package app.listener

interface ItemListener<T> {

    fun onListScrolled(item: T, event: String) {}

    fun onPageScrolled(item: T, event: String) {}

    fun onCallbackItemData(item: T)
}
