package data.rating.api

import app.rating2.RatingConfigEntity
import app.response.DataResponse
import io.reactivex.Single
import si.f_2

interface RatingRetrofitApi {

    /**
     * The config arrives wrapped in DataResponse; callers must read data themselves.
     */
    @f_2("rating/v1/rating/config")
    fun getRatingConfig(): Single<DataResponse<RatingConfigEntity>>

}
