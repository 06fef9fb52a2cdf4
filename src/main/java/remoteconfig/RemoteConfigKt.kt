package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.holder.a_2
import yd.j_2

fun a_2.getRemoteConfig(): FirebaseRemoteConfig =
	FirebaseRemoteConfig.getInstance()

/**
 * Applies the init block to a fresh builder, then returns the built settings.
 */
fun remoteConfigSettings(init: j_2.b_2.() -> Unit): j_2 {
	val settings = j_2.b_2()
	settings.init()
	return settings.build()
}
