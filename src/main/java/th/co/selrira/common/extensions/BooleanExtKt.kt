package th.co.selrira.common.extensions

import app.util3.ifTrueGet as ifTrueGetInUtil3

/**
 * ifTrue is app.util3's ifTrueGet.
 */
fun <T> Boolean.ifTrue(param: () -> T?) = ifTrueGetInUtil3(param)
