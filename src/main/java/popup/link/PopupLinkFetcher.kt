package popup.link

import app.api4.ServiceApi
import javax.inject.Inject
import pg.p_2

class PopupLinkFetcher @Inject constructor(private val service: ServiceApi) {
    fun fetchLink(url: String): p_2<Any> {
        // Passes the URL through unchanged and returns the service's untyped result as is.
        return service.fetchData(url)
    }

}
