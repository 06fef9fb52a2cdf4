/*
 * Parses a JSON string into a TrackEvent with a new Gson instance on each call, and flattens an
 * event into a list of key/value params.
 */
package app.analytics.event

import analytics.AppFlyerKeyValueParam
import app.environment.EnvironmentSelector
import com.google.gson.Gson

object TrackEventMapper : EnvironmentSelector<TrackEvent> {

    override fun parse(data: String): TrackEvent {
        return Gson().fromJson(data, TrackEvent::class.java)
    }

    fun buildParams(track: TrackEvent): ArrayList<AppFlyerKeyValueParam> {
        val params = ArrayList<AppFlyerKeyValueParam>()
        params.add(AppFlyerKeyValueParam("env", track.env))
        params.add(AppFlyerKeyValueParam("language", track.language))
        // Env and language always come first; a null parameter list adds nothing, and duplicate
        // keys are kept in their order.
        track.parameters?.forEach { p ->
            params.add(AppFlyerKeyValueParam(p.key, p.value))
        }

        return params
    }

}
