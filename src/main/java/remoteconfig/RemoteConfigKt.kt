/*
 * Firebase Remote Config helpers. One returns the default instance and ignores its holder
 * argument. The other applies a lambda to a settings builder and builds the result.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.holder.SingletonHolder as a_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as j_2

fun getRemoteConfig(holder: a_2): FirebaseRemoteConfig =
	FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: j_2.Builder.() -> Unit): j_2 {
	val settings = j_2.Builder()
	settings.init()
	return settings.build()
}
