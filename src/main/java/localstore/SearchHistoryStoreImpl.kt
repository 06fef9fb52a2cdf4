package localstore

import app.common.prefs.SecureTokenStore
import app.model.SearchHistoryStore

/** The token cache AuthTokenStore reads and writes through SearchHistoryStore, kept in SecureTokenStore. */
class SearchHistoryStoreImpl(private val store: SecureTokenStore) : SearchHistoryStore {
    override fun saveQuery(query: String) = store.setCustomToken(query)
    override fun removeQuery(query: String) = store.setUserId(query)
    override fun getLastQuery(): String = store.getAccessToken()
    override fun setLastQuery(query: String) = store.setAccessToken(query)
}
