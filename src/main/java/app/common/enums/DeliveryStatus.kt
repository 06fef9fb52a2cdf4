/*
 * Gives each of fifteen constants a private progress number, rising from FINDING 10 to 100 for
 * ARRIVED and COMPLETE; PROCESS, NOTFOUND, FAIL, CANCEL, TIMEOUT and REJECT hold 0.
 */
package app.common.enums

enum class DeliveryStatus(private val progress: Int) {
    PROCESS(0),
    FINDING(10),
    FOUND(15),
    NOTFOUND(0),
    ACCEPT(30),
    DEPARTURE(45),
    WAITING(60),
    PICKEDUP(75),
    NEARBY(90),
    ARRIVED(100),
    COMPLETE(100),
    FAIL(0),
    CANCEL(0),
    TIMEOUT(0),
    REJECT(0)
}
