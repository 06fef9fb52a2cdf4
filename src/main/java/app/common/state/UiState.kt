/*
 * Sealed set of screen states; only ErrorState and FailureState carry an ErrorDisplay payload.
 */
package app.common.state

import app.errors.factories.ErrorDisplay

sealed class UiState {
  class ErrorState(val error: ErrorDisplay) : UiState()
  object LoadingState : UiState()
  object EmptyState : UiState()
  class FailureState(val error: ErrorDisplay) : UiState()
  object IdleState : UiState()
  object SuccessState : UiState()
}
