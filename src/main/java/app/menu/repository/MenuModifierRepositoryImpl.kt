/*
 * Resolves a menu modifier request through the injected SearchRepository, takes the response's
 * data field and maps it into a ListOrderMenu with ProductMapper. Errors from the search call pass
 * through unchanged.
 */
package app.menu.repository

import app.menu3.MenuModifierRequest
import app.order4.ListOrderMenu
import app.product.ProductMapper
import app.search.data.SearchRepository
import javax.inject.Inject
import io.reactivex.Single

class MenuModifierRepositoryImpl @Inject constructor(private val api: SearchRepository, private val mapper: ProductMapper) : MenuModifierRepository {

    override fun resolve(request: MenuModifierRequest): Single<ListOrderMenu> {
        return api.search(request)
            .map { it.data }
            .map { mapper.mapEntity(it) }
    }
}
