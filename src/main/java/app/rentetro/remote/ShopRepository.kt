/*
 * A shop data contract in Rx types. Fetches return Single results, and fetchSection returns only a
 * Completable.
 */
package app.rentetro.remote

import io.reactivex.Completable
import io.reactivex.Single
import shops.Product
import shops.ProfileModel
import shops.SponsoredShops
import app.rentetro.model.SponsoredShopRequest

interface ShopRepository
{
    fun fetchShopList() : Single<ProfileModel>
    fun fetchAds(keywords : Product) : Single<Any>
    fun fetchSponsoredShops(request: SponsoredShopRequest) : Single<SponsoredShops>
    fun fetchSection(ShopId : String) : Completable
}
