package app.consent.model2

/**
 * Stages of an order, each with its progress percentage.
 */
enum class OrderProgressStatus(val progress: Int) {
    /**
     * Several stages share 0, and ARRIVED and COMPLETE both hold 100, so progress cannot identify
     * a stage.
     */
    PROCESS(0), FINDING(10), FOUND(15), NOTFOUND(0),
    ACCEPT(30), DEPARTURE(45), WAITING(60), PICKEDUP(75),
    NEARBY(90), ARRIVED(100), COMPLETE(100),
    FAIL(0), CANCEL(0), TIMEOUT(0), REJECT(0)
}
