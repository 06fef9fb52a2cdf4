/*
 * Search callbacks for text changes, query submission, and field-based item actions with or
 * without detail.
 */
package app.listeners

import app.common.enums.FieldLimit

interface SearchInputListener {
    fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int)
    fun onQuerySubmit(query: String)
    fun onItemAction(field: FieldLimit, value: String)
    fun onItemActionWithDetail(field: FieldLimit, value: String, detail: String)
}
