/*
 * Contract for finding the certificate that issued an X509 certificate, or null.
 */
package app.certificate

import java.security.cert.X509Certificate

interface IssuerLookup {

    fun findIssuer(cert: X509Certificate): X509Certificate?
}
