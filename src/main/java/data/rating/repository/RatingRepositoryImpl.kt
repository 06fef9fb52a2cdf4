/*
 * Fetches the rating config over the network and converts it to the domain RatingConfig.
 * BodyExtractor unwraps the response first, then the injected EntityConverter maps the result.
 */
package data.rating.repository

import app.entity.mapper.EntityConverter
import app.rating2.RatingConfigEntity
import app.response.DataResponse
import data.rating.api.RatingRetrofitApi as RatingNetworkApi
import javax.inject.Inject
import io.reactivex.Single
import rating.source.RatingConfigSource
import rating4.RatingConfig

/**
 * Implementation of [RatingConfigSource] that maps remote data
 * to domain entities.
 */
class RatingRepositoryImpl @Inject constructor(
    private val api: RatingNetworkApi,
    private val ratingConfigMapper: EntityConverter
) : RatingConfigSource {

    override fun getRatingConfig(): Single<RatingConfig> {
        return api.getRatingConfig()
            .map(BodyExtractor)
            .map(ratingConfigMapper::map)
    }

    /**
     * Uses !!, so a response with null data throws inside map and the Single emits an error
     * instead of a value.
     */
    private object BodyExtractor : (DataResponse<RatingConfigEntity>) -> RatingConfigEntity {
        override fun invoke(response: DataResponse<RatingConfigEntity>): RatingConfigEntity {
            return response.data!!
        }
    }
}
