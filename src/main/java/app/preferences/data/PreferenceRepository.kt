package app.preferences.data

import app.preference.PreferenceRequest
import pg.b_2

interface PreferenceRepository {
  /**
   * Takes the whole request object, so callers build PreferenceRequest before calling.
   */
  fun fetchPreferences(params: PreferenceRequest): b_2
}
