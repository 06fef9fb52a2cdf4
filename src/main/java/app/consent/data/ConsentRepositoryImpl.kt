/*
 * Keeps consent lists in a shared entity holder, mapping DTOs to entities when saving and back to
 * DTOs when reading.
 */
package app.consent.data

import app.order.ServiceEntityHolder
import consent.model.ConsentList
import consent3.ConsentEntityMapper
import consentservice.ConsentService
import javax.inject.Inject
import io.reactivex.Single

class ConsentRepositoryImpl @Inject constructor(
    private val cache: ServiceEntityHolder,
    private val mapper: ConsentEntityMapper
) : ConsentService {

    override fun saveConsent(customerConSentList: ConsentList): Single<ConsentList> {
        val entityConsentList = mapper.toEntityConsentList(customerConSentList)
        // Single.just evaluates updateEntity at call time, so the cache changes even if the Single
        // is never subscribed.
        return Single.just(cache.updateEntity(entityConsentList))
            .map(mapper::toDtoConsentList)
    }

    /**
     * Also eager: resetEntity runs when the method is called, not on subscription.
     */
    override fun isConsentRequired() = Single.just(cache.resetEntity())

    override fun getConsents() = Single.just(cache.entity)
        .map(mapper::toDtoConsentList)
}
