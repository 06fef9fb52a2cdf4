/*
 * Holds a page of products with their total count, both possibly null.
 */
package app.merchant.model

data class ProductList(
    var products: List<Product>? = null,
    var totalItems: Int? = null
)
