/*
 * Fetches a TermAndConditionEntity for a path by passing it straight to the injected
 * RemoteService.
 */
package app.resource

import remote.RemoteService
import app.terms2.TermAndConditionEntity
import javax.inject.Inject
import io.reactivex.Single

class ResourceLoader @Inject constructor(
  private val service: RemoteService
){
  fun load(path:String):Single<TermAndConditionEntity>{
    return service.fetch(path)
  }
}
