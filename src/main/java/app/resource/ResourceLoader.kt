package app.resource

import remote.RemoteService
import app.terms2.TermAndConditionEntity
import javax.inject.Inject
import reactive.ResultStream

class ResourceLoader @Inject constructor(
  private val service: RemoteService
){
  /**
   * Passes the path straight to the service, with no caching or mapping.
   */
  fun load(path:String):ResultStream<TermAndConditionEntity>{
    return service.fetch(path)
  }
}
