/*
 * Abstract step that turns a peer certificate chain plus hostname into a cleaned chain, or throws
 * SSLPeerUnverifiedException; forTrustManager delegates building one for a trust manager to
 * ChainCleanerProvider.
 */
package app.certificate

import app.security.ChainCleanerProvider
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

abstract class CertificateCleaner {

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        fun forTrustManager(trustManager: X509TrustManager): CertificateCleaner {
            return ChainCleanerProvider.get().buildCertificateCleaner(trustManager)
        }
    }
}
