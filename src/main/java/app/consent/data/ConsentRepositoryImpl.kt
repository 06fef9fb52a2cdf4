package app.consent.data

import app.order.ServiceEntityHolder
import consent.model.ConsentList
import consent3.ConsentEntityMapper
import consentservice.ConsentService
import javax.inject.Inject
import pg.p_2

class ConsentRepositoryImpl @Inject constructor(
    private val cache: ServiceEntityHolder,
    private val mapper: ConsentEntityMapper
) : ConsentService {

    /**
     * Maps the DTOs to entities before saving, then maps what the cache returns back to a
     * ConsentList.
     */
    override fun saveConsent(customerConSentList: ConsentList): p_2<ConsentList> {
        val entityConsentList = mapper.toEntityConsentList(customerConSentList)
        return p_2.just(cache.updateEntity(entityConsentList))
            .map(mapper::toDtoConsentList)
    }

    /**
     * The result is what the cache's resetEntity returns.
     */
    override fun isConsentRequired() = p_2.just(cache.resetEntity())

    override fun getConsents() = p_2.just(cache.entity)
        .map(mapper::toDtoConsentList)
}
