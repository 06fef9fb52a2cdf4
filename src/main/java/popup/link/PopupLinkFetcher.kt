/*
 * Fetches data from a given URL through ServiceApi and returns its untyped Single unchanged.
 */
package popup.link

import app.api4.ServiceApi
import javax.inject.Inject
import io.reactivex.Single

class PopupLinkFetcher @Inject constructor(private val service: ServiceApi) {
    fun fetchLink(url: String): Single<Any> {
        return service.fetchData(url)
    }

}
