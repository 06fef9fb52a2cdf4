package ext

import app.util3.ifNullGet as ifNullGetInUtil3

/**
 * app.util3's ifNullGet, also reachable here.
 */
fun <T> T?.ifNullGet(param: () -> T): T = ifNullGetInUtil3(param)
