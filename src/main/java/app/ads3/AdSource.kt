/*
 * Declares the ad operations: a one-shot profile fetch and a URL fetch that returns no value.
 */
package app.ads3

import io.reactivex.Completable
import io.reactivex.Single
import shops.ProfileModel

interface AdSource {
    fun observeAds(): Single<ProfileModel>

    fun fetchAd(url: String): Completable
}
