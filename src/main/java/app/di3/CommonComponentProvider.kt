/*
 * Implemented by the application context so that activities can reach the shared CommonComponent.
 */
package app.di3

interface CommonComponentProvider {
    fun getCommonComponent(): CommonComponent
}
