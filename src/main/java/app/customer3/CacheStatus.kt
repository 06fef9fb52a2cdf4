/*
 * Reports, as an RxJava Single, whether the cache is available.
 */
package app.customer3

import io.reactivex.Single

interface CacheStatus {

  fun isCacheAvailable(): Single<Boolean>
}
