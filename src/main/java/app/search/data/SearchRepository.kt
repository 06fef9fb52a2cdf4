/*
 * Forwards each menu modifier request unchanged to the injected API's fetchMenuModifies and
 * returns its result.
 */
package app.search.data

import app.menu.api.MenuModifierApi
import app.menu3.MenuModifierRequest
import javax.inject.Inject

class SearchRepository @Inject constructor(private val service: MenuModifierApi) {
    fun search(request: MenuModifierRequest) = service.fetchMenuModifies(request)
}
