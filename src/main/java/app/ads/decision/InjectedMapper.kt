/*
 * Injectable mapper that adds no members to the MapValueReader base.
 */
package app.ads.decision

import app.mapping.MapValueReader
import javax.inject.Inject

class InjectedMapper @Inject constructor(

) : MapValueReader()
