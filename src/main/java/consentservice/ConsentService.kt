package consentservice

import consent.model.ConsentList
import pg.p_2

/**
 * Each call returns its result wrapped in p_2.
 */
interface ConsentService {
    fun saveConsent(consents: ConsentList): p_2<ConsentList>
    fun isConsentRequired(): p_2<Boolean>
    fun getConsents(): p_2<ConsentList>
}
