/*
 * Fetches terms and conditions as an RxJava Single, keyed by an optional version.
 */
package app.terms.api

import app.terms3.TermAndCondition
import io.reactivex.Single

interface TermAndConditionApi {
  fun fetchTermAndCondition(version: String?): Single<TermAndCondition>
}
