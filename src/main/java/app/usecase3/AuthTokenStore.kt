/*
 * Keeps auth values in SearchHistoryStore: the access token is read and written through its
 * last-query accessors, a custom token goes to saveQuery, and setUserId passes the id to
 * removeQuery.
 */
package app.usecase3

import app.model.SearchHistoryStore
import javax.inject.Inject

class AuthTokenStore @Inject constructor(private val authenticationCacheContractor: SearchHistoryStore){

    val accessToken: String
        get() = authenticationCacheContractor.getLastQuery()

    fun setAccessToken(accessToken: String){
        authenticationCacheContractor.setLastQuery(accessToken)
    }

    fun setCustomToken(customToken: String){
        authenticationCacheContractor.saveQuery(customToken)
    }

    fun setUserId(userId: String) {
        authenticationCacheContractor.removeQuery(userId)
    }
}
