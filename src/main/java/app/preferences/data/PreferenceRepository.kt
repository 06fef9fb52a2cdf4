/*
 * Contract for fetching preferences that reports only completion or failure.
 */
package app.preferences.data

import app.preference.PreferenceRequest
import io.reactivex.Completable

interface PreferenceRepository {
  fun fetchPreferences(params: PreferenceRequest): Completable
}
