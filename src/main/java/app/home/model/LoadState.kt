/*
 * Three outcomes of a load: failed, still in progress, or succeeded.
 */
package app.home.model

enum class LoadState {
    ERROR,
    LOADING,
    SUCCESS,
}
