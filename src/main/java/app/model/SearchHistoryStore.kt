/*
 * Interface for saving and removing search queries and tracking the last one.
 */
package app.model

interface SearchHistoryStore {
    fun saveQuery(query: String)

    fun removeQuery(query: String)

    fun getLastQuery(): String

    fun setLastQuery(query: String)
}
