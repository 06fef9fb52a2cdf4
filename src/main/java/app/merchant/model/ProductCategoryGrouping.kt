/*
 * Declares an empty class whose equality is identity, since it overrides nothing.
 */
package app.merchant.model

class ProductCategoryGrouping
