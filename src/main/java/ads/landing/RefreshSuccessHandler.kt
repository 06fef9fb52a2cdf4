package ads.landing

import app.geocode.SearchState

class RefreshSuccessHandler(private val presenter: LandingPresenter2) {
    fun accept(it: SearchState) {
        // The nearest merchant is loaded before mapping. Unlike the other success handlers,
        // loading is never hidden here.
        presenter.loadNearestMerchant()
        val addresses = presenter.addressMapper.mapperPack(it).checkNotNull()
        presenter.checkAddressList(addresses)
        presenter.showAddresses(addresses, true)
    }
}
