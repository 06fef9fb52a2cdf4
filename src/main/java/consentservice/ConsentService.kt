package consentservice

import consent.model.ConsentList
import io.reactivex.Single

/**
 * Each call returns its result wrapped in Single.
 */
interface ConsentService {
    fun saveConsent(consents: ConsentList): Single<ConsentList>
    fun isConsentRequired(): Single<Boolean>
    fun getConsents(): Single<ConsentList>
}
