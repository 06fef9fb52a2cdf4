package app.garribex.api

import app.consent.entity.ConsentInfoDataEntity
import app.response.DataResponse
import io.reactivex.Single
import si.f_2

interface PdpaApi {

    /**
     * Takes no parameters, so the path alone selects the inquiry.
     */
    @f_2("customer-profile/v1/customer/pdpa/inquiry")
    fun getPdpaInquiry(): Single<DataResponse<ConsentInfoDataEntity>>
}
