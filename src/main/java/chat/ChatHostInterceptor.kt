/*
 * Sends chat requests whose path holds an order id before an "unread" segment to the base address
 * that ChatUrlResolver picks from the stored target date and that id. Requests without such an id,
 * with an empty base, or already on the target host pass through unchanged.
 */
package chat

import app.common.prefs.AppPreferences
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class ChatHostInterceptor(private val sp: AppPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val url = original.url

        val orderId = extractOrderId(url)
        if (orderId.isNullOrEmpty()) {
            return chain.proceed(original)
        }

        val targetDate = sp.chatAwsTargetDate
        val targetBase = ChatUrlResolver.resolveBaseUrl(targetDate, orderId)
        if (targetBase.isEmpty()) {
            return chain.proceed(original)
        }

        val targetHost = targetBase.replace("/chat", "")
        if (targetHost == url.host) {
            return chain.proceed(original)
        }

        val newUrl = url.newBuilder()
            .scheme("https")
            .host(targetHost)
            .build()

        val finalUrl = if (targetBase.endsWith("/chat")) {
            "https://$targetBase${url.encodedPath}"
        } else {
            newUrl.toString()
        }

        val request = original.newBuilder()
            .url(finalUrl)
            .build()

        return chain.proceed(request)
    }

    // The order id is the path segment right before "unread".
    private fun extractOrderId(url: HttpUrl): String? {
        val segments = url.pathSegments.takeIf { it.size > 2 } ?: return null
        // For [orders, 42, unread], idIndex is 1, giving "42". Without "unread", indexOf gives -1,
        // idIndex is -2 and getOrNull returns null.
        val idIndex = segments.indexOf("unread") - 1
        return segments.getOrNull(idIndex)
    }

}
