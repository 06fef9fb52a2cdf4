/*
 * Copies the title, action URL, section name and tracking value from a playlist entity into a new
 * PlaylistInfo.
 */
package app.landing

import app.landing.PlaylistInfo
import app.landing.PlaylistInfoEntity
import javax.inject.Inject

class ReorderMapper @Inject constructor() {
    fun map(entity: PlaylistInfoEntity): PlaylistInfo =
        with(entity) {
            PlaylistInfo(title, actionUrl, sectionName, firebaseTrack)
        }
}
