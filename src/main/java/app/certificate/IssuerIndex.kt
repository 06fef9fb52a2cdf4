package app.certificate

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * Finds, among the given CA certificates, the one that issued and signed a certificate.
 */
class IssuerIndex(vararg caCerts: X509Certificate) : IssuerLookup {

    /**
     * Keyed by CA subject, looked up by a certificate's issuer name. A set allows several CAs
     * sharing one name.
     */
    private val certsByIssuer = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        caCerts.forEach { cert ->
            val subject = cert.subjectX500Principal
            certsByIssuer.getOrPut(subject) { mutableSetOf() }.add(cert)
        }
    }


    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        // A matching name is not enough. Only a CA whose key verifies the signature is returned,
        // and the first one wins.
        certsByIssuer[issuer]?.forEach { caCert ->
            try {
                cert.verify(caCert.publicKey)
                return caCert
            } catch (e: Exception) {
                // Not signed by this CA certificate; try the next one.
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is IssuerIndex && other.certsByIssuer == certsByIssuer
    }

    override fun hashCode(): Int {
        return certsByIssuer.hashCode()
    }
}
