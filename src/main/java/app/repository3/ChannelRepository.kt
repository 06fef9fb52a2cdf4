/*
 * Supplies the consent channel list as a single RxJava Single result.
 */
package app.repository3

import consent4.ConsentInfo
import io.reactivex.Single

interface ChannelRepository {
    val channels: Single<List<ConsentInfo>>
}
