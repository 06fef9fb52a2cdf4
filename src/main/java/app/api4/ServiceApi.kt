package app.api4

import io.reactivex.Single
import si.f_2
import si.y_2

interface ServiceApi{
    /**
     * Results are typed Any, so callers must check or cast them themselves.
     */
    @f_2 fun fetchData(@y_2 value: String): Single<Any>
}
