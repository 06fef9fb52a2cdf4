/*
 * Declares two plain constants that carry no values or annotations.
 */
package app.common.enums

enum class StockStatus {
    AVAILABLE,
    OUT_OF_STOCK
}
