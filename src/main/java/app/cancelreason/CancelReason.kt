/*
 * Fixed set of cancellation reasons, with a not-selected placeholder and a catch-all OTHER.
 */
package app.cancelreason

enum class CancelReason {
    REASON_NOT_SELECTED,
    NO_PAYMENT_METHODS,
    MANY_ADVERTISEMENTS,
    MANY_NOTIFICATIONS,
    RARELY_FOUND_RIDER,
    NO_PROMOTION,
    NO_RESTAURANTS,
    OUT_SERVICE_AREA,
    PRICES_HIGHER,
    DELIVERY_FEE_HIGHER,
    OTHER
}
