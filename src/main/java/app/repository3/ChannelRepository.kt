package app.repository3

import consent4.ConsentInfo
import pg.p_2

/**
 * Exposes only a getter, so callers here cannot replace channels.
 */
interface ChannelRepository {
    val channels: p_2<List<ConsentInfo>>
}
