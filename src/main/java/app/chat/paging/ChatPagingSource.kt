/*
 * Pages products for Paging 3 from CallApi.fetchCallInfo, using zero-based page numbers as keys.
 * Each load rebuilds the request with offset page × limit and runs it on the given schedulers. The
 * response becomes a Page, or an Error result on failure.
 */
package app.chat.paging

import api.CallApi
import app.merchant.model.Product
import app.merchant.model.ProductList
import app.request.ProductListRequest
import app.util3.orZeroInt
import io.reactivex.Scheduler
import io.reactivex.Single
import androidx.paging.PagingSource as s0_2
import androidx.paging.PagingState
import app.paging.SingleLoadPagingSource

class ChatPagingSource(
        private val repository: CallApi,
        private val request: ProductListRequest,
        private val subscriberOn: Scheduler,
        private val observerOn: Scheduler
) : SingleLoadPagingSource<Int, Product>() {

    override fun createLoadSingle(
        params: s0_2.LoadParams<Int>
    ): Single<s0_2.LoadResult<Int, Product>> {
        // A null key means the first load, page 0; for example, key 2 with limit 20 gives offset
        // 40.
        val page = params.key ?: 0

        val newRequest = ProductListRequest(
                shopId = request.shopId,
                productIds = request.productIds,
                productCategoryId = request.productCategoryId,
                limit = request.limit,
                offset = page * request.limit
        )

        return repository.fetchCallInfo(newRequest)
                .subscribeOn(subscriberOn)
                .observeOn(observerOn)
                .map { products: ProductList -> toPage(products, page) }
                .onErrorReturn(::toErrorResult)
    }

    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        // The refresh key is the number of the page closest to the anchor, rebuilt as its prevKey
        // + 1, or else its nextKey − 1; for example, prevKey 3 gives 4. With no anchor or no page,
        // the result is null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { page ->
                getNextKeyFromState(page) ?: getPrevKeyFromState(page)
            }
        }
    }

    /**
     * Page 0 has no previous key, and any later page points back by one. A null product list
     * becomes an empty page.
     */
    private fun toPage(products: ProductList, page: Int): s0_2.LoadResult<Int, Product> =
            s0_2.LoadResult.Page(
                    products.products ?: emptyList(),
                    (page - 1).takeIf { page > 0 },
                    computeNextKey(page, products)
            )

    // Next page exists only while the items loaded so far are fewer than the total.
    private fun computeNextKey(page: Int, products: ProductList): Int? =
            (page + 1).takeIf { (it * request.limit) < products.totalItems.orZeroInt() }

    private fun getNextKeyFromState(
            page: s0_2.LoadResult.Page<Int, Product>?
    ): Int? =
            page?.prevKey?.plus(1)

    private fun getPrevKeyFromState(
            page: s0_2.LoadResult.Page<Int, Product>?
    ): Int? =
            page?.nextKey?.minus(1)

    companion object {
        // Used with onErrorReturn, so the Single emits an error LoadResult instead of failing.
        private fun toErrorResult(error: Throwable): s0_2.LoadResult<Int, Product> =
                s0_2.LoadResult.Error<Int, Product>(error)
    }
}
