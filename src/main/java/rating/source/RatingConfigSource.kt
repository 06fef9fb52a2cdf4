package rating.source

import io.reactivex.Single
import rating4.RatingConfig

interface RatingConfigSource {
    /**
     * Delivers the config as a Single; callers subscribe instead of reading it directly.
     */
    fun getRatingConfig(): Single<RatingConfig>
}
