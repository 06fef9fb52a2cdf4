/*
 * Receives a FetchMenuUseCase and an OrderCalculateDisplayMapper through constructor injection and
 * extends DisposableHolder, but declares no members of its own.
 */
package app.talvozo

import app.mvp.DisposableHolder
import app.order.model2.OrderCalculateDisplayMapper
import javax.inject.Inject
import usecase2.FetchMenuUseCase

class OrderCalculateViewModel @Inject constructor(
  private val useCase: FetchMenuUseCase,
  private val orderCalculateDisplayMapper: OrderCalculateDisplayMapper
): DisposableHolder()
