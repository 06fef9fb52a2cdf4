package marketing.api

import advertise.VelsaZoEntity
import velsazo.VelsaZoLinkEntity
import app.entity3.DataHolder
import talvirel.ShowPopupAdvertiseRequest
import io.reactivex.Single
import popup.advertise.ShowPopupAdvertiseEntity
import si.a_2
import si.f_2
import si.t_2

interface MarketingPopupApi {
    /**
     * All three calls share this path. Changing it in one place only sends the calls to different
     * endpoints.
     */
    @f_2("marketing/v1/marketing/popup")
    fun getPopupList(@t_2("function") function: String): Single<DataHolder<VelsaZoEntity>>

    @si.p_2("marketing/v1/marketing/popup")
    fun postPopup(@a_2 request: ShowPopupAdvertiseRequest): Single<DataHolder<ShowPopupAdvertiseEntity>>

    /**
     * The popup id is sent under the key "popupId".
     */
    @f_2("marketing/v1/marketing/popup/link")
    fun getPopupLink(@t_2("popupId") popupId: String): Single<DataHolder<VelsaZoLinkEntity>>
}
