/*
 * Contract for TLS socket setup: test support and socket match, configure hostname and protocols,
 * then read the selected protocol.
 */
package app.tls

import javax.net.ssl.SSLSocket
import search.SearchHistoryItem

interface TlsSocketAdapter {

   fun isSupported(): Boolean

   fun matchesSocket(socket: SSLSocket): Boolean

   fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<SearchHistoryItem>)

   fun getSelectedProtocol(socket: SSLSocket): String?
}
