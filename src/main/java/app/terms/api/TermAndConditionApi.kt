package app.terms.api

import app.terms3.TermAndCondition
import pg.p_2

interface TermAndConditionApi {
  /**
   * version is nullable, so implementations must handle a null argument.
   */
  fun fetchTermAndCondition(version: String?): p_2<TermAndCondition>
}
