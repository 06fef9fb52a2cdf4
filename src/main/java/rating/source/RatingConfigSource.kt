package rating.source

import io.reactivex.Single as Observable
import rating4.RatingConfig

interface RatingConfigSource {
    /**
     * Delivers the config as an Observable; callers subscribe instead of reading it directly.
     */
    fun getRatingConfig(): Observable<RatingConfig>
}
