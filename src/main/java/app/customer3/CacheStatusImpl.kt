package app.customer3

import app.order.ServiceEntityHolder
import io.reactivex.Single
import javax.inject.Inject

class CacheStatusImpl @Inject constructor(
  private val cache: ServiceEntityHolder,
) : CacheStatus {
  override fun isCacheAvailable(): Single<Boolean> {
    // The last consent check's allowConsentFlag (the check runs at every start; its list holds only the consents
    // still to give). Single.just reads the cache when this method runs, not on subscribe, so a reused Single
    // repeats that answer.
    return Single.just(cache.entity.allowConsentFlag)
  }
}
