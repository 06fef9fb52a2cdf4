/*
 * Consent validation callback that accepts the result and does nothing.
 */
package ads.landing

import app.consent4.ConsentValidateDisplay

object ConsumeConsentValidate : (ConsentValidateDisplay) -> Unit {
    override fun invoke(consentValidate: ConsentValidateDisplay) {}
}
