/*
 * Thin remote source that forwards each call directly to the injected MarketingApi and returns its
 * result unchanged.
 */
package app.remote

import api2.MarketingApi
import app.rentetro.model.SponsoredShopRequest
import javax.inject.Inject

class RemoteOrderMenuSource @Inject constructor(
  private val service: MarketingApi
) {
  fun fetchByUrl(url: String) =
      service.fetchByPath(url)

  fun fetchConfigs() = service.fetchAdsProfile();
  fun submitRequest(request: SponsoredShopRequest) = service.postSponsoredShops(request)
}
